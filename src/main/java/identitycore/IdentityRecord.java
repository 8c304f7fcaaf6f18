package identitycore;

/**
 * One identity value: which kind it is (key), the value itself and when it was made (ms).
 */
public class IdentityRecord {
    private final String key;
    private final String value;
    private final long timestamp;

    public IdentityRecord(String key, String value, long timestamp) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
