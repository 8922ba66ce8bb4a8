// Stand-in for com.umeng.umcrash.UMCrashCallback of Umeng's crash SDK (UMCrash), which no Maven registry serves: gives
// extra text to attach to a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
