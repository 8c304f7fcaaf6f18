package rxhttp.wrapper.cahce;

/**
 * The response cache that RxHttpPlugins hands out.
 */
public interface InternalCache {
}
