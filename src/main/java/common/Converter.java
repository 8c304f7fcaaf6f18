package common;

/**
 * Turns response bodies into objects and objects into request bodies.
 */
public interface Converter {
}
