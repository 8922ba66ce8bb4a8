// Stand-in for the Pangle SDK's com.ss.android.download.api.model.DownloadController (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.model;

public class DownloadController {
    public DownloadController() {
    }
    public java.lang.Object handleDeepLink(android.net.Uri a0) {
        return null;
    }
    public java.lang.Object handleDeepLinkWithListener(android.net.Uri a0) {
        return null;
    }
}
