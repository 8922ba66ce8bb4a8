// Stand-in for the Pangle SDK's com.bytedance.diagnostics2.ParamsFactory (the SDK is not in this build): makes the debug
// parameter task; started only in debug mode, it does nothing here.
package com.bytedance.diagnostics2;

import android.content.Context;

public class ParamsFactory {
    private final Context context;

    public ParamsFactory(Context context) {
        this.context = context;
    }
    public static ParamsFactory create(Context context) {
        return new ParamsFactory(context);
    }
    public void start() {
    }
}
