package defaults;

import org.sylevan.VideoCodecInfo;
import org.sylevan.VideoEncoderFactory;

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
