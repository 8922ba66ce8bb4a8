// Stand-in for the Pangle SDK's com.ss.android.downloadlib.addownload.dialog.InstallDialogManager (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib.addownload.dialog;

public class InstallDialogManager {
    public InstallDialogManager() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
    public static class Callback {
        public Callback() {
        }
        public void onFinish() {
        }
    }
}
