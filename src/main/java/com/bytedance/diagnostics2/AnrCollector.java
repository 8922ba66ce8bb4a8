/*
 * Gathers diagnostics for a process that stopped responding. One method builds a JSON snapshot
 * holding a constant 1 and the main thread's formatted stack. The other returns a formatted
 * error-state description, but only when the reported state belongs to the calling process.
 */
package com.bytedance.diagnostics2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.bytedance.diagnostics.ProcessMemoryUtil;
import com.bytedance.diagnostics.StackTraces;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrCollector {

    public static JSONObject mainThreadStackJson(boolean z) throws JSONException {
        // The stack is read at call time, so when called from another thread it shows wherever the
        // main thread is at that moment.
        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(StringDecoder.decryptString(new byte[]{}, 164), 1);
        jSONObject.put(StringDecoder.decryptString(new byte[]{}, 40), StackTraces.formatStackTrace(stackTrace));
        return jSONObject;
    }

    public static String getAnrInfo(Context context, int times) {
        // times is passed straight to the lookup. Null comes back when no state is found or when
        // its pid is another process's.
        ActivityManager.ProcessErrorStateInfo errorState = ProcessMemoryUtil.findProcessErrorState(context, times);
        // Only report an error state that belongs to this process.
        if (errorState == null || android.os.Process.myPid() != errorState.pid) {
            return null;
        }
        return AnrFormatter.formatAnrInfo(errorState);
    }
}
