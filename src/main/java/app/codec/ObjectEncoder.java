package app.codec;

import org.apache.commons.codec.EncoderException;

/**
 * Untyped encode contract; callers must cast the result to the expected type.
 */
@Deprecated
public interface ObjectEncoder {

    /**
     * 编码一个对象。
     *
     * @param source 要编码的数据
     * @throws EncoderException 如果编码失败，则抛出异常
     * @return 编码后的对象
     */
    Object encodeObject(Object source) throws EncoderException;

}
