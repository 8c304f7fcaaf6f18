package org.webrtc;

/**
 * Told of the decoded video.
 */
public interface VideoObserver {
}
