// Stand-in for the Pangle SDK's bridge value-set builder (a typed request for the SDK bridge: type, result class, indexed values): only the members its callers use.
package app.bridge;

import android.util.SparseArray;

public class ValueSetBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static ValueSetBuilder create(int type, Class<?> resultType) {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder set(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public SparseArray<Object> build() {
        return values;
    }
}
