// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.download.DownloadParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.download;

public class DownloadParams {
    public boolean downloadEnablePause;
    public int downloadPlace;
    public java.lang.Object filePath;
    public android.widget.RemoteViews mAppIcon;
    public android.widget.RemoteViews mAppName;
    public int mAppSize;
    public java.lang.Object mDownloadid;
    public android.widget.RemoteViews mFileMd5;
    public android.widget.RemoteViews mFileUrl;
    public android.widget.RemoteViews mPkgname;
    public android.widget.RemoteViews mShortDesc;
    public int mTaskId;
    public android.widget.RemoteViews mVersion;
    public android.widget.RemoteViews mVersionCode;
    public boolean requestInstallPermission;
    public DownloadParams() {}
}
