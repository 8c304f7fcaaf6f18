/*
 * Exposes inherited IdentityStore lookups as public static methods that each take a Context and
 * delegate straight through; the three info methods wrap the returned record in IdentityInfo
 * through copyOf.
 */
package identity;

import identitycore.IdentityStore;

import android.content.Context;

public class IdentityHelper extends IdentityStore {
    public static String readId(Context context) {
        return queryId(context);
    }

    public static void resetId(Context context) {
        clearId(context);
    }

    public static String readProvider(Context context) {
        return queryProvider(context);
    }

    public static String readToken(Context context) {
        return queryToken(context);
    }

    /**
     * Locks the IdentityHelper class, so this call and fetchInfo never overlap with each other.
     */
    public static synchronized String getCachedId(Context context) {
        return queryCachedId(context);
    }

    public static String readSource(Context context) {
        return querySource(context);
    }

    public static IdentityInfo getInfo(Context context) {
        return IdentityInfo.copyOf(queryInfo(context));
    }

    /**
     * Any exception from checkOptedOut reaches the caller unchanged.
     */
    public static boolean isOptedOut(Context context) throws Exception {
        return checkOptedOut(context);
    }

    public static synchronized IdentityInfo fetchInfo(Context context) {
        return IdentityInfo.copyOf(requestInfo(context));
    }

    public static IdentityInfo loadInfo(Context context) {
        return IdentityInfo.copyOf(loadStoredInfo(context));
    }
}
