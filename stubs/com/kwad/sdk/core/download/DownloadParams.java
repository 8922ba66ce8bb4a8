// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.download.DownloadParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.download;

public class DownloadParams {
    public boolean downloadEnablePause;
    public int downloadPlace;
    public java.lang.String filePath;
    public java.lang.String mAppIcon;
    public java.lang.String mAppName;
    public long mAppSize;
    public java.lang.String mDownloadid;
    public java.lang.String mFileMd5;
    public java.lang.String mFileUrl;
    public java.lang.String mPkgname;
    public java.lang.String mShortDesc;
    public int mTaskId;
    public java.lang.String mVersion;
    public java.lang.String mVersionCode;
    public boolean requestInstallPermission;
    public DownloadParams() {}
}
