// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.app.AppPackageInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.app;

public class AppPackageInfo {
    public java.lang.Object appName;
    public java.lang.Object firstInstallTime;
    public boolean isSystemApp;
    public java.lang.Object lastUpdateTime;
    public java.lang.String packageName;
    public int reportMethod;
    public java.lang.Object versionName;
    public AppPackageInfo() {}
}
