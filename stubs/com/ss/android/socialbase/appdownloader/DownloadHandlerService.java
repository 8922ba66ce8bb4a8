// Stand-in for the Pangle SDK's com.ss.android.socialbase.appdownloader.DownloadHandlerService (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.appdownloader;

public class DownloadHandlerService {
    public DownloadHandlerService() {
    }
}
