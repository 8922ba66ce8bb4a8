// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.model.CrashInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.model;

public class CrashInfo {
    public java.lang.String appVersion;
    public java.lang.String buildType;
    public java.lang.String extraInfo;
    public java.lang.String moduleName;
    public java.lang.String packageName;
    public java.lang.String sdkId;
    public int sdkType;
    public int typeCode;
    public java.lang.String version;
    public CrashInfo() {}
}
