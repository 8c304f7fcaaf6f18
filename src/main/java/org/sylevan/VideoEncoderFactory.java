package org.sylevan;

public interface VideoEncoderFactory {

    VideoEncoder createEncoder(VideoCodecInfo info);

    VideoCodecInfo[] getSupportedCodecs();

    VideoCodecInfo[] getImplementations();
}
