// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.online.monitor.config.CrashMonitorItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.online.monitor.config;

public class CrashMonitorItem extends com.kwad.sdk.core.response.base.JsonParseable {
    public java.lang.String appId;
    public java.lang.String appName;
    public java.lang.String appVersion;
    public java.lang.String deviceId;
    public java.lang.String deviceModel;
    public java.lang.String osVersion;
    public java.lang.String sdkVersion;
    public CrashMonitorItem() {}
}
