package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Requests go to the network only; nothing is read from or written to the cache. */
    ONLY_NETWORK
}
