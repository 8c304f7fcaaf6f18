package app.codec;

import org.apache.commons.codec.DecoderException;

/**
 * Untyped decode contract; callers must cast the result to the expected type.
 */
@Deprecated
public interface ObjectDecoder {

    /**
     * 解码一个对象。
     *
     * @param source 原始数据
     * @throws DecoderException 如果解码失败，则抛出异常
     * @return 解码后的对象
     */
    Object decodeObject(Object source) throws DecoderException;

}
