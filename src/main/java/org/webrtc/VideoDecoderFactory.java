/*
 * DecoderFactoryDefaults gives fallbacks; its info form calls createDecoder(info.name).
 */
package org.webrtc;

public interface VideoDecoderFactory {

    VideoDecoder createDecoder(String codecType);

    VideoDecoder createDecoder(VideoCodecInfo info);

    VideoCodecInfo[] getSupportedCodecs();
}
