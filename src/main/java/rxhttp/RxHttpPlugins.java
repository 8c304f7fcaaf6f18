/*
 * Holds process-wide HTTP configuration in one private instance: the OkHttpClient, response
 * converter, URL and Param hooks, default domains and cache settings. Static methods read that
 * instance, while the setters are instance methods that write it and return it so calls can be
 * chained. The client is built lazily by getOkHttpClient unless one was set earlier, and
 * cancelAll, cancelByTag and isInit only read the field, so they see no client until then.
 */
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import annotations.NonNull;
import annotations.Nullable;

import common.Converter;
import common.ThrowingFunction;

import converters.DefaultConverter;

import errors.ExceptionWrapper;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.Param;

public class RxHttpPlugins {

    /**
     * Setters write to this instance rather than to this, so any RxHttpPlugins reference
     * configures the same shared state.
     */
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();

    private OkHttpClient okHttpClient;
    private Converter converter = DefaultConverter.create();
    private ThrowingFunction<String, String> onUrlAssembly;
    private ThrowingFunction<? super Param<?>, ? extends Param<?>> onParamAssembly;
    private List<String> defaultDomains = Collections.emptyList();
    private rxhttp.wrapper.cahce.InternalCache cache;
    private rxhttp.wrapper.cahce.CacheStrategy cacheStrategy;

    private RxHttpPlugins() {
        // Without a setCache call, requests use ONLY_NETWORK mode and cache stays null.
        cacheStrategy = new rxhttp.wrapper.cahce.CacheStrategy(CacheMode.ONLY_NETWORK);
    }

    private static OkHttpClient createOkHttpClient() {
        rxhttp.wrapper.ssl.HttpsUtils.SSLParams result = rxhttp.wrapper.ssl.HttpsUtils.getSslSocketFactory();
        // Connect, read and write each time out after 10 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(result.sSLSocketFactory, result.trustManager)
                .build();
    }

    @NonNull
    private static <T, R> R applyFunction(@NonNull ThrowingFunction<T, R> function, @NonNull T t) {
        try {
            return function.apply(t);
        } catch (Throwable e) {
            // Any Throwable from a hook, checked or not, leaves through ExceptionWrapper.wrap, so
            // this method declares no throws clause.
            throw ExceptionWrapper.wrap(e);
        }
    }

    public static void cancelAll() {
        if (INSTANCE.okHttpClient == null) return;
        INSTANCE.okHttpClient.dispatcher().cancelAll();
    }

    public static void cancelByTag(Object tag) {
        if (tag == null) return;
        if (INSTANCE.okHttpClient == null) return;
        Dispatcher dispatcher = INSTANCE.okHttpClient.dispatcher();
        // Queued and running calls are both scanned; a call matches when its request tag equals
        // the given tag by equals.
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static rxhttp.wrapper.cahce.InternalCache getCache() {
        if (INSTANCE.cache == null) {
            throw new IllegalArgumentException("Call 'setCache(File,long)' method to set the cache directory and size before using the cache");
        }
        return INSTANCE.cache;
    }

    public static rxhttp.wrapper.cahce.InternalCache getCacheOrNull() {
        return INSTANCE.cache;
    }

    public static rxhttp.wrapper.cahce.CacheStrategy getCacheStrategy() {
        // Callers get a new CacheStrategy built from the stored one rather than the stored object
        // itself.
        return new rxhttp.wrapper.cahce.CacheStrategy(INSTANCE.cacheStrategy);
    }

    public static Converter getConverter() {
        return INSTANCE.converter;
    }

    public static List<String> getDefaultDomains() {
        return INSTANCE.defaultDomains;
    }

    /**
     * Returns the client, building the default one on first use.
     */
    public static OkHttpClient getOkHttpClient() {
        // Only when no client was set does this build the default one; afterwards isInit returns
        // true.
        if (INSTANCE.okHttpClient == null) {
            INSTANCE.setOkHttpClient(createOkHttpClient());
        }
        return INSTANCE.okHttpClient;
    }

    public static RxHttpPlugins setOkHttpClient(OkHttpClient client) {
        INSTANCE.okHttpClient = client;
        return INSTANCE;
    }


    public static boolean isInit() {
        return INSTANCE.okHttpClient != null;
    }

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        // Goes through getOkHttpClient, so the default client is created if none exists; the
        // builder starts from that client's settings.
        return getOkHttpClient().newBuilder();
    }

    public static Param<?> onParamAssembly(Param<?> param) {
        // The hook runs only for a non-null param with assembly enabled and a hook set; otherwise
        // the input is returned unchanged, null included.
        if (param != null && param.isAssemblyEnabled() && INSTANCE.onParamAssembly != null) {
            Param<?> newParam = applyFunction(INSTANCE.onParamAssembly, param);
            if (newParam == null) {
                throw new NullPointerException("onParamAssembly return must not be null");
            }
            return newParam;
        } else {
            return param;
        }
    }

    public static String onUrlAssembly(String url) {
        if (INSTANCE.onUrlAssembly != null) {
            // Unlike the Param hook, a null result here is passed back to the caller unchecked.
            return applyFunction(INSTANCE.onUrlAssembly, url);
        } else {
            return url;
        }
    }

    public RxHttpPlugins setCache(File cacheDirectory, long maxSize) {
        // Uses ONLY_NETWORK mode and a valid time of Long.MAX_VALUE, the same defaults the
        // mode-only overload fills in.
        return setCache(cacheDirectory, maxSize, CacheMode.ONLY_NETWORK, Long.MAX_VALUE);
    }

    public RxHttpPlugins setCache(File cacheDirectory, long maxSize, long cacheValidTime) {
        return setCache(cacheDirectory, maxSize, CacheMode.ONLY_NETWORK, cacheValidTime);
    }

    public RxHttpPlugins setDebug(boolean debug, boolean isJson) {
        rxhttp.wrapper.utils.LogUtil.setDebug(debug, isJson);
        return INSTANCE;
    }

    public RxHttpPlugins setCache(File cacheDirectory, long maxSize, CacheMode cacheMode,
                                  long cacheValidTime) {
        // Both limits must be positive before any state changes: maxSize 0 throws "maxSize > 0
        // required but it was 0", and cacheValidTime is checked the same way.
        if (maxSize <= 0L) {
            throw new IllegalArgumentException("maxSize > 0 required but it was " + maxSize);
        }
        if (cacheValidTime <= 0L) {
            throw new IllegalArgumentException("cacheValidTime > 0 required but it was " + cacheValidTime);
        }
        // Only the CacheManager's internalCache is kept; getCache throws until this line has run.
        INSTANCE.cache = new rxhttp.wrapper.cahce.CacheManager(cacheDirectory, maxSize).internalCache;
        INSTANCE.cacheStrategy = new rxhttp.wrapper.cahce.CacheStrategy(cacheMode, cacheValidTime);
        return INSTANCE;
    }

    public RxHttpPlugins setCache(File cacheDirectory, long maxSize, CacheMode cacheMode) {
        return setCache(cacheDirectory, maxSize, cacheMode, Long.MAX_VALUE);
    }

    public RxHttpPlugins setConverter(@NonNull Converter converter) {
        if (converter == null) throw new IllegalArgumentException("converter can not be null");
        INSTANCE.converter = converter;
        return INSTANCE;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        return setDebug(debug, false);
    }

    /**
     * Sets the function called after completing the assembly of "Param"
     */
    public RxHttpPlugins setOnParamAssembly(@Nullable ThrowingFunction<? super Param<?>, ? extends Param<?>> assembly) {
        // Passing null removes the hook, after which onParamAssembly returns params unchanged.
        INSTANCE.onParamAssembly = assembly;
        return INSTANCE;
    }

    public RxHttpPlugins setDefaultDomains(String... domains) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, and getDefaultDomains
        // returns that list as is.
        INSTANCE.defaultDomains = Arrays.asList(domains);
        return INSTANCE;
    }

    public RxHttpPlugins setOnUrlAssembly(@Nullable ThrowingFunction<String, String> assembly) {
        // Null clears the hook so onUrlAssembly returns URLs as given.
        INSTANCE.onUrlAssembly = assembly;
        return INSTANCE;
    }
}
