package org.webrtc;

public interface VideoEncoder {

    /**
     * Told of what an encoder does.
     */
    interface EncoderObserver {
    }
}
