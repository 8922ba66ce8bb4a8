// Stand-in for the Pangle SDK's com.ss.android.download.api.config.EventLogger (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public interface EventLogger {
    void onEvent(com.ss.android.download.api.entity.DownloadEventModel a0);
    void onInterceptEvent(com.ss.android.download.api.entity.DownloadEventModel a0);
}
