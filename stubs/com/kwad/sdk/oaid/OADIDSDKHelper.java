// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.oaid.OADIDSDKHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.oaid;

public class OADIDSDKHelper {
    public OADIDSDKHelper() {}
    public static boolean isSupport() { return false; }
    public static java.lang.Object getOAId(android.content.Context p0, com.kwad.sdk.oaid.OADIDSDKHelper.OaidCallback p1) { return null; }
    public static class OaidCallback {
        public OaidCallback() {}
        public void onOaidResult(java.lang.String p0) {}
    }
}
