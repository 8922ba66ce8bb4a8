// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.download.DownloadParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.download;

public class DownloadParams {
    public int downloadEnablePause;
    public int downloadPlace;
    public java.lang.Object filePath;
    public java.lang.String mAppIcon;
    public android.widget.RemoteViews mAppName;
    public long mAppSize;
    public java.lang.Object mDownloadid;
    public java.lang.Object mFileMd5;
    public java.lang.Object mFileUrl;
    public android.widget.RemoteViews mPkgname;
    public java.lang.Object mShortDesc;
    public int mTaskId;
    public java.lang.Object mVersion;
    public java.lang.Object mVersionCode;
    public boolean requestInstallPermission;
    public DownloadParams() {}
}
