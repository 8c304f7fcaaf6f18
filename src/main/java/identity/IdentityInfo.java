/*
 * Builds IdentityInfo copies of IdentityRecord values from their key, value and timestamp.
 */
package identity;

import identitycore.IdentityRecord;

public class IdentityInfo extends IdentityRecord {
    public IdentityInfo(String key, String value, long timestamp) {
        super(key, value, timestamp);
    }

    public static IdentityInfo copyOf(IdentityRecord record) {
        // Null in gives null out, so callers must check the result.
        if (record == null) {
            return null;
        }
        return new IdentityInfo(record.getKey(), record.getValue(), record.getTimestamp());
    }
}
