// Stand-in for the Pangle SDK's com.ss.android.downloadlib.addownload.dialog.InstallDialogManager (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib.addownload.dialog;

public class InstallDialogManager {
    public InstallDialogManager() {
    }
    public static com.ss.android.downloadlib.addownload.dialog.InstallDialogManager getInstance() {
        return null;
    }
    public static class Callback {
        public Callback() {
        }
        public void onFinish() {
        }
    }
    public boolean showIfNeeded(android.app.Activity a0, boolean a1, java.lang.Object a2) {
        return false;
    }
}
