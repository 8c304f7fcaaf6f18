package rxhttp.wrapper.cahce;

import java.io.File;

import okhttp3.Cache;

/**
 * A disk cache in directory of at most maxSize bytes, kept by OkHttp's Cache.
 */
public class CacheManager {
    public final InternalCache internalCache;

    public CacheManager(File directory, long maxSize) {
        internalCache = new DiskCache(new Cache(directory, maxSize));
    }

    private static final class DiskCache implements InternalCache {
        private final Cache cache;

        DiskCache(Cache cache) {
            this.cache = cache;
        }
    }
}
