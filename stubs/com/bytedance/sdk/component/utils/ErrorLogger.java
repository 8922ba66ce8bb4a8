// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ErrorLogger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ErrorLogger {
    public ErrorLogger() {
    }
    public static void logError(org.json.JSONException a0) {
    }
}
