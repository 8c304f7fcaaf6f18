package rxhttp.wrapper.cahce;

/**
 * How requests use the cache, and how long (ms) a cached response stays valid.
 */
public class CacheStrategy {
    private final CacheMode cacheMode;
    private final long cacheValidTime;

    public CacheStrategy(CacheMode cacheMode) {
        this(cacheMode, Long.MAX_VALUE);
    }

    public CacheStrategy(CacheMode cacheMode, long cacheValidTime) {
        this.cacheMode = cacheMode;
        this.cacheValidTime = cacheValidTime;
    }

    public CacheStrategy(CacheStrategy other) {
        this(other.cacheMode, other.cacheValidTime);
    }
}
