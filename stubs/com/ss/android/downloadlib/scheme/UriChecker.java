// Stand-in for the Pangle SDK's com.ss.android.downloadlib.scheme.UriChecker (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib.scheme;

public class UriChecker {
    public UriChecker() {
    }
    public static boolean isSupported(android.net.Uri a0) {
        return false;
    }
}
