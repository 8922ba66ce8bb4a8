// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.AppInfoHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

/**
 * Holds two plain data classes of public fields with no parsing or checks, so each field keeps
 * Java's default (null or 0) until a caller sets it.
 */
public class AppInfoHandler {
    public AppInfoHandler() {}
    public static class AppInfo {
        public java.lang.String appName;
        public java.lang.String extra;
        public long fileSize;
        public java.lang.String icon;
        public java.lang.String md5;
        public java.lang.String pkgName;
        public java.lang.String url;
        public java.lang.String version;
        public int versionCode;
        public AppInfo() {}
    }
    public static class JsAppInfo {
        public java.lang.String appId;
        public java.lang.String appName;
        public java.lang.String appVersion;
        public java.lang.String brand;
        public java.lang.String deviceId;
        public java.lang.String globalId;
        public java.lang.String language;
        public java.lang.String locale;
        public java.lang.String model;
        public int osApi;
        public int osType;
        public java.lang.String osVersion;
        public int screenHeight;
        public int screenWidth;
        public java.lang.String sdkApiVersion;
        public int sdkApiVersionCode;
        public int sdkType;
        public java.lang.String sdkVersion;
        public int sdkVersionCode;
        public int statusBarHeight;
        public int titleBarHeight;
        public JsAppInfo() {}
    }
}
