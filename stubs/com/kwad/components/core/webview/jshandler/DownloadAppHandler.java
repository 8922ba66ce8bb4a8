// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.DownloadAppHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class DownloadAppHandler {
    public DownloadAppHandler() {}
    public static class AppDownloadInfo {
        public java.lang.String appDescription;
        public java.lang.String appId;
        public java.lang.String appLink;
        public java.lang.String appName;
        public int appSize;
        public boolean autoInstall;
        public boolean autoOpen;
        public java.lang.String icon;
        public java.lang.String marketUri;
        public java.lang.String md5;
        public java.lang.String pkgName;
        public boolean silentDownload;
        public int type;
        public java.lang.String url;
        public java.lang.String version;
        public int versionCode;
        public AppDownloadInfo() {}
    }
}
