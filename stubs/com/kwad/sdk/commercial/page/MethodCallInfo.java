// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.page.MethodCallInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.page;

public class MethodCallInfo {
    public int adNum;
    public java.lang.String adSource;
    public boolean checked;
    public boolean enabled;
    public java.lang.String extra;
    public java.lang.String methodName;
    public MethodCallInfo() {}
    public static java.lang.Object newBuilder() { return null; }
    public static com.kwad.sdk.commercial.page.MethodCallInfo create() { return null; }
    public java.lang.Object setStatus(java.lang.String p0) { return null; }
}
