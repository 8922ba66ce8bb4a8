// Stand-in for the Pangle SDK's com.ss.android.downloadlib.utils.DownloadInitHelper (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib.utils;

public class DownloadInitHelper {
    public DownloadInitHelper() {
    }
    public static void init() {
    }
}
