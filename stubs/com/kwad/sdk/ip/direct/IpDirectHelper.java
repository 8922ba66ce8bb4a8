// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.ip.direct.IpDirectHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.ip.direct;

public class IpDirectHelper {
    public IpDirectHelper() {}
    public static int getSuccessCount() { return 0; }
    public static int getFailureCount() { return 0; }
    public static int getFallbackCount() { return 0; }
    public static java.lang.String getSessionId() { return ""; }
}
