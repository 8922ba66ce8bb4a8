// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.ip.direct.IpDirectHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.ip.direct;

public class IpDirectHelper {
    public IpDirectHelper() {}
    public static java.lang.Object getSuccessCount() { return null; }
    public static java.lang.Object getFailureCount() { return null; }
    public static java.lang.Object getFallbackCount() { return null; }
    public static com.kwad.sdk.core.network.NetworkErrorInfo getSessionId() { return null; }
}
