// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.SdkInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class SdkInfo {
    public SdkInfo() {}
    public static java.lang.String getMobileIdUrl() { return ""; }
}
