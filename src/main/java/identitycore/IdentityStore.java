package identitycore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device identity, kept in the app's SharedPreferences. No system identity provider is asked:
 * the first request makes a random id (provider "local", source "generated") with a token of its
 * own, and later requests read it back (source "stored") until clearId.
 */
public class IdentityStore {
    private static final String PREFS = "identity_store";
    private static final String PROVIDER = "local";

    /** The record of the last request in this process; clearId drops it. */
    private static IdentityRecord cached;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    protected static String queryId(Context context) {
        return requestInfo(context).getValue();
    }

    protected static void clearId(Context context) {
        cached = null;
        prefs(context).edit().clear().apply();
    }

    protected static String queryProvider(Context context) {
        return prefs(context).getString("provider", null);
    }

    protected static String queryToken(Context context) {
        return prefs(context).getString("token", null);
    }

    /**
     * The id of the last request in this process, or null; reads no storage.
     */
    protected static String queryCachedId(Context context) {
        IdentityRecord record = cached;
        return record == null ? null : record.getValue();
    }

    protected static String querySource(Context context) {
        return prefs(context).getString("source", null);
    }

    /**
     * The last requested record, else the stored one; null when there is none.
     */
    protected static IdentityRecord queryInfo(Context context) {
        IdentityRecord record = cached;
        return record != null ? record : loadStoredInfo(context);
    }

    /**
     * True once the user has opted out of the device identity.
     */
    protected static boolean checkOptedOut(Context context) throws Exception {
        return prefs(context).getBoolean("opted_out", false);
    }

    /**
     * The stored record, or a new one made and stored when there is none.
     */
    protected static IdentityRecord requestInfo(Context context) {
        IdentityRecord record = loadStoredInfo(context);
        if (record == null) {
            record = new IdentityRecord(PROVIDER, UUID.randomUUID().toString(), System.currentTimeMillis());
            prefs(context).edit()
                    .putString("provider", record.getKey())
                    .putString("id", record.getValue())
                    .putLong("timestamp", record.getTimestamp())
                    .putString("token", UUID.randomUUID().toString())
                    .putString("source", "generated")
                    .apply();
        } else {
            prefs(context).edit().putString("source", "stored").apply();
        }
        cached = record;
        return record;
    }

    protected static IdentityRecord loadStoredInfo(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("id", null);
        if (id == null) {
            return null;
        }
        return new IdentityRecord(prefs.getString("provider", PROVIDER), id, prefs.getLong("timestamp", 0L));
    }
}
