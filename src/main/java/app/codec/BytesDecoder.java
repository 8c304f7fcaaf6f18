package app.codec;

import org.apache.commons.codec.DecoderException;

/**
 * Byte-array form of ObjectDecoder; failures surface as commons-codec DecoderException.
 */
@Deprecated
public interface BytesDecoder extends ObjectDecoder {

    /**
     * 将原始字节数组转换为另一个字节数组。
     *
     * @param source 需要解码的数据
     * @throws DecoderException 如果解码失败，则抛出异常
     * @return 返回解码数据的一个新数组
     */
    byte[] decodeBytes(byte[] source) throws DecoderException;

}
