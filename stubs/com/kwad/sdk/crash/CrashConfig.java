// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.CrashConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash;

public class CrashConfig {
    private static final CrashConfig sInstance = new CrashConfig();
    public CrashConfig() {}
    public static com.kwad.sdk.crash.CrashConfig getInstance() { return sInstance; }
    public java.lang.String[] getIncludeKeywords() { return null; }
    public java.util.List<java.lang.String> getExcludeKeywords() { return new java.util.ArrayList<>(); }
}
