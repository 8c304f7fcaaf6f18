package app.codec;

import org.apache.commons.codec.EncoderException;

/**
 * String form of ObjectEncoder; failures surface as commons-codec EncoderException.
 */
@Deprecated
public interface StringEncoder extends ObjectEncoder {

    /**
     * 编码一个字符串。
     *
     * @param source 原始字符串
     * @throws EncoderException 如果编码失败，则抛出异常
     * @return 编码后的字符串
     */
    String encodeString(String source) throws EncoderException;

}
