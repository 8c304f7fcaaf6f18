package app.codec;

import org.apache.commons.codec.DecoderException;

/**
 * String form of ObjectDecoder; decode failures are reported through DecoderException, not a null
 * return value.
 */
@Deprecated
public interface StringDecoder extends ObjectDecoder {

    /**
     * Decodes a String.
     *
     * @param source String to decode
     * @throws DecoderException A decoder exception is thrown if a Decoder encounters a failure
     * condition during the decode process.
     * @return the decoded string
     */
    String decodeString(String source) throws DecoderException;

}
