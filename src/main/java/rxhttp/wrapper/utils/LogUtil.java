package rxhttp.wrapper.utils;

/**
 * Switches of the request log: on or off, and JSON bodies pretty-printed or not.
 */
public class LogUtil {
    private static boolean debug;
    private static boolean json;

    public static void setDebug(boolean debug, boolean isJson) {
        LogUtil.debug = debug;
        LogUtil.json = isJson;
    }
}
