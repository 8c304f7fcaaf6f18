/*
 * A raw Comparator over Object, with a no-argument constructor and one taking a StringEncoder;
 * every member body throws RuntimeException.
 */
package app.codec;

import java.util.Comparator;

@Deprecated
public class ObjectComparator implements Comparator {

    public ObjectComparator() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public int compare(Object o1, Object o2) {
        throw new RuntimeException("Stub!");
    }

    public ObjectComparator(StringEncoder encoder) {
        throw new RuntimeException("Stub!");
    }

}
