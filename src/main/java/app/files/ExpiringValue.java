package app.files;

public class ExpiringValue<T> {
    private T value;
    private long storedAt;
    private long ttlMillis;

    // A non-positive ttl means the value never expires.
    public ExpiringValue(long ttl) {
        ttlMillis = ttl <= 0 ? 0 : ttl;
    }

    public final void setValue(T value) {
        this.value = value;
        storedAt = System.currentTimeMillis();
    }

    public final T getValue() {
        if (isExpired()) {
            value = null;
            return null;
        }
        return value;
    }

    // Once expired, hands out the stored value a last time and clears it.
    public final T takeValue() {
        T result;
        if (isExpired()) {
            result = value;
            value = null;
            return result;
        }
        return value;
    }

    public boolean isExpired() {
        if (ttlMillis == 0) {
            return false;
        }
        return Math.abs(System.currentTimeMillis() - storedAt) > ttlMillis;
    }

}
