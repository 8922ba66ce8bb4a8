// Stand-in for the Pangle SDK's com.ss.android.download.api.model.DownloadEventConfig (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.model;

public class DownloadEventConfig {
    public DownloadEventConfig() {
    }
}
