// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.smallApp.SmallAppInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.smallApp;

public class SmallAppInfo {
    public java.lang.String appIcon;
    public java.lang.String desc;
    public java.lang.String downloadUrl;
    public java.lang.String openUrl;
    public java.lang.String packageName;
    public int status;
    public java.lang.String url;
    public SmallAppInfo() {}
}
