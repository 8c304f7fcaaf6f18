package org.webrtc;

public interface VideoDecoder {

    /**
     * Told of what a decoder does.
     */
    interface DecoderObserver {
    }
}
