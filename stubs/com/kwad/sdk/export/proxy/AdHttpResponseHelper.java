// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.export.proxy.AdHttpResponseHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.export.proxy;

public class AdHttpResponseHelper {
    public AdHttpResponseHelper() {}
    public static void notifyResponseStart(com.kwad.sdk.export.proxy.AdHttpResponseListener p0) {}
    public static boolean notifyResponseProgress(com.kwad.sdk.export.proxy.AdHttpResponseListener p0, long p1, long p2) { return false; }
    public static void notifyResponseEnd(com.kwad.sdk.export.proxy.AdHttpResponseListener p0) {}
}
