/*
 * Maps a codec name to a software VideoEncoder, advertising only H264 as supported even though
 * createEncoder also recognizes VP8 and VP9. The observer stored on the factory is handed to each
 * H264 encoder it creates, so setEncoderObserver must run before createEncoder for that encoder to
 * receive it.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import defaults.EncoderFactoryDefaults;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
    public VideoEncoder.EncoderObserver encoderObserver;

    public static VideoCodecInfo[] supportedCodecs() {
        List<VideoCodecInfo> codecs = new ArrayList<>();
        codecs.add(new VideoCodecInfo("H264", H264Utils.getDefaultH264Params(false)));
        return codecs.toArray(new VideoCodecInfo[codecs.size()]);
    }

    @Override
    @Nullable
    public VideoEncoder createEncoder(VideoCodecInfo videoCodecInfo) {
        // Names match case-insensitively; VP9 and H264 also need their native support check to
        // pass, and any other name or failed check yields null.
        if (videoCodecInfo.name.equalsIgnoreCase("VP8")) {
            return new LibvpxVp8Encoder();
        }
        if (videoCodecInfo.name.equalsIgnoreCase("VP9") && LibvpxVp9Encoder.nativeIsSupported()) {
            return new LibvpxVp9Encoder();
        }
        if (videoCodecInfo.name.equalsIgnoreCase("H264") && H264Encoder.nativeIsSupported()) {
            H264Encoder h264Encoder = new H264Encoder();
            h264Encoder.setEncoderObserver(this.encoderObserver);
            return h264Encoder;
        }
        return null;
    }

    @Override
    public VideoCodecInfo[] getImplementations() {
        return EncoderFactoryDefaults.getImplementations(this);
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return supportedCodecs();
    }

    public void setEncoderObserver(VideoEncoder.EncoderObserver encoderObserver) {
        this.encoderObserver = encoderObserver;
    }
}
