// Stand-in for the Pangle SDK's com.bytedance.crash.handler.ContextTask (the SDK is not in this build): the crash callback
// that the SDK installs with the app context.
package com.bytedance.crash.handler;

import android.content.Context;

public class ContextTask extends CrashCallback {
    public final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }
}
