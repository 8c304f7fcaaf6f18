package org.webrtc;

public class H264Encoder implements VideoEncoder {
    private EncoderObserver encoderObserver;

    /**
     * There is no native codec library here, so H264 is never supported.
     */
    public static boolean nativeIsSupported() {
        return false;
    }

    public void setEncoderObserver(EncoderObserver encoderObserver) {
        this.encoderObserver = encoderObserver;
    }
}
