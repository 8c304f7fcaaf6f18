package converters;

import common.Converter;

/**
 * The JSON converter used until another is set.
 */
public class DefaultConverter implements Converter {

    public static DefaultConverter create() {
        return new DefaultConverter();
    }
}
