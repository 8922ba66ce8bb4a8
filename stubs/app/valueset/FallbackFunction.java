// Stand-in for the Pangle SDK's default bridge function (used when no callback is given; answers null): only the members its callers use.
package app.valueset;

import android.util.SparseArray;

import java.util.function.Function;

public class FallbackFunction implements Function<SparseArray<Object>, Object> {
    public static final FallbackFunction DEFAULT = new FallbackFunction();

    @Override
    public Object apply(SparseArray<Object> args) {
        return null;
    }
}
