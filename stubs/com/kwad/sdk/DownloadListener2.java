// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.DownloadListener2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public interface DownloadListener2 {
    default void showPausedNotification(com.kwad.sdk.DownloadTask p0, boolean p1) {}
    default void showProgressNotification(com.kwad.sdk.DownloadTask p0) {}
    default void onDownloadFinished(com.kwad.sdk.DownloadTask p0) {}
    default void onInstall(java.io.File p0) {}
    default void onInstallStart(java.lang.String p0) {}
    default void cancelNotification(int p0) {}
    default void prefetchAppIcon(com.kwad.sdk.DownloadTask p0) {}
}
