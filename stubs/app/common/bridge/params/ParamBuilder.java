// Stand-in for the Pangle SDK's bridge request builder (a SparseArray carrying the call type under key -99999987, the
// result class under key -99999985 and the indexed arguments): only the members its callers use.
package app.common.bridge.params;

import android.util.SparseArray;

public class ParamBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static ParamBuilder create(int type, Class<?> resultType) {
        ParamBuilder builder = new ParamBuilder();
        builder.values.put(-99999987, type);
        builder.values.put(-99999985, resultType);
        return builder;
    }

    public ParamBuilder arg(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public SparseArray<Object> build() {
        return values;
    }
}
