package org.webrtc;

public class LibvpxVp9Encoder implements VideoEncoder {

    /**
     * There is no native codec library here, so VP9 is never supported.
     */
    public static boolean nativeIsSupported() {
        return false;
    }
}
