// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.depend.DownloadSettingsProvider (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.depend;

public class DownloadSettingsProvider {
    public DownloadSettingsProvider() {
    }
    public org.json.JSONObject getDownloadSettings() {
        return null;
    }
}
