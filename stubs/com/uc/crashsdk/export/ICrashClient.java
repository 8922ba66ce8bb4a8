// Stand-in for com.uc.crashsdk.export.ICrashClient of the crash SDK inside Umeng's UMCrash, which no Maven registry
// serves: the app's hooks into crash reporting.
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onLogGenerated(File logFile, String logType);

    void onClientProcessLogGenerated(String processName, File logFile, String logType);

    File onBeforeUploadLog(File logFile);

    void onCrashRestarting(boolean isJavaCrash);

    void onAddCrashStats(String processName, int key, int count);

    String onGetCallbackInfo(String category, boolean isJavaCrash);
}
