package org.sylevan;

/**
 * Told of the decoded video.
 */
public interface VideoObserver {
}
