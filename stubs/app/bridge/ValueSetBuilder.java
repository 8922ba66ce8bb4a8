// Stand-in for the Pangle SDK's bridge request builder (a SparseArray carrying the call type under key -99999987, the
// result class under key -99999985 and the indexed arguments): only the members its callers use.
package app.bridge;

import android.util.SparseArray;

public class ValueSetBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static ValueSetBuilder create(int type, Class<?> resultType) {
        ValueSetBuilder builder = new ValueSetBuilder();
        builder.values.put(-99999987, type);
        builder.values.put(-99999985, resultType);
        return builder;
    }

    public ValueSetBuilder set(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, Object value) {
        return set(key, value);
    }

    public ValueSetBuilder with(int key, Object value) {
        return set(key, value);
    }

    public ValueSetBuilder arg(int key, Object value) {
        return set(key, value);
    }

    public ValueSetBuilder param(int key, Object value) {
        return set(key, value);
    }

    public SparseArray<Object> build() {
        return values;
    }
}
