package common;

/**
 * A function that may throw any Throwable.
 */
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Throwable;
}
