package app.codec;

import org.apache.commons.codec.EncoderException;

/**
 * Byte-array form of ObjectEncoder; failures surface as commons-codec EncoderException.
 */
@Deprecated
public interface BytesEncoder extends ObjectEncoder {

    /**
     * 将原始字节数组转换为另一个字节数组。
     *
     * @param source 要编码的数据
     * @return 编码数据的一个字节数组
     * @throws EncoderException 如果编码失败，则抛出异常
     */
    byte[] encodeBytes(byte[] source) throws EncoderException;

}
