package defaults;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

/**
 * What a VideoDecoderFactory does for the calls it does not answer itself.
 */
public class DecoderFactoryDefaults {

    /**
     * Creating by name alone is not supported.
     */
    public static VideoDecoder createDecoderForName(VideoDecoderFactory factory, String codecType) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    public static VideoDecoder createDecoderForCodec(VideoDecoderFactory factory, VideoCodecInfo info) {
        return factory.createDecoder(info.name);
    }

    public static VideoCodecInfo[] getSupportedCodecs(VideoDecoderFactory factory) {
        return new VideoCodecInfo[0];
    }
}
