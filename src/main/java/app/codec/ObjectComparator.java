package app.codec;

import java.util.Comparator;

import org.apache.commons.codec.EncoderException;

/**
 * Orders two objects by their encodings under the given StringEncoder; an encoding failure ranks
 * them equal.
 */
@Deprecated
public class ObjectComparator implements Comparator {

    private final StringEncoder encoder;

    /**
     * Without an encoder, compare throws NullPointerException.
     */
    public ObjectComparator() {
        this(null);
    }

    @Override
    public int compare(Object o1, Object o2) {
        try {
            Comparable s1 = (Comparable) encoder.encodeObject(o1);
            Comparable s2 = (Comparable) encoder.encodeObject(o2);
            return s1.compareTo(s2);
        } catch (EncoderException e) {
            return 0;
        }
    }

    public ObjectComparator(StringEncoder encoder) {
        this.encoder = encoder;
    }

}
