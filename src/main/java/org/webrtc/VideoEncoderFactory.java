/*
 * EncoderFactoryDefaults' getImplementations simply returns getSupportedCodecs.
 */
package org.webrtc;

public interface VideoEncoderFactory {

    VideoEncoder createEncoder(VideoCodecInfo info);

    VideoCodecInfo[] getSupportedCodecs();

    VideoCodecInfo[] getImplementations();
}
