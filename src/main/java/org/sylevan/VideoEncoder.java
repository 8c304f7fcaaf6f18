package org.sylevan;

public interface VideoEncoder {

    /**
     * Told of what an encoder does.
     */
    interface EncoderObserver {
    }
}
