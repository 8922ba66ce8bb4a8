// Stand-in for the Pangle SDK's com.ss.android.downloadlib.addownload.store.DownloadModelStore (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib.addownload.store;

public class DownloadModelStore {
    public DownloadModelStore() {
    }
    public static com.ss.android.downloadlib.addownload.store.DownloadModelStore getInstance() {
        return null;
    }
    public java.lang.Object getModel(long a0) {
        return null;
    }
}
