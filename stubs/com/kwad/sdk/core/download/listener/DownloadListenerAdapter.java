// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.download.listener.DownloadListenerAdapter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.download.listener;

public class DownloadListenerAdapter {
    public DownloadListenerAdapter() {}
    public void onDownloadStarted() {}
    public void onProgressUpdate(int p0) {}
    public java.lang.Object getProgressText(int p0) { return null; }
    public void onPaused(int p0) {}
    public java.lang.Object getPausedText(int p0) { return null; }
    public void onSecondaryAction(android.view.View p0) {}
    public void onPrimaryAction(android.view.View p0) {}
    public void onDownloadFailed() {}
    public void onDownloadFinished() {}
    public java.lang.String getInstallActionText(com.kwad.sdk.core.response.model.AdTemplate p0) { return ""; }
    public void onIdle() {}
    public void onInstalled() {}
    public java.lang.Object getAlternateName(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public java.lang.Object getAppDescription(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public java.lang.Object getAlternateIconUrl(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public java.lang.Object getAppIconUrl(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public java.lang.Object getRewardSeconds() { return null; }
    public java.lang.Object getDefaultRewardSeconds() { return null; }
    public java.lang.String getActionText(java.lang.Object p0) { return ""; }
    public java.lang.String getInstalledActionText(java.lang.Object p0) { return ""; }
    public java.lang.Object getInstallRewardMode(java.lang.Object p0) { return null; }
}
