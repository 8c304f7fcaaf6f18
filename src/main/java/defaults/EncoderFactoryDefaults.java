package defaults;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

/**
 * What a VideoEncoderFactory does for the calls it does not answer itself.
 */
public class EncoderFactoryDefaults {

    /**
     * The implementations are the supported codecs.
     */
    public static VideoCodecInfo[] getImplementations(VideoEncoderFactory factory) {
        return factory.getSupportedCodecs();
    }
}
