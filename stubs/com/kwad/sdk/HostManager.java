// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.HostManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class HostManager {
    public HostManager() {}
    public static java.lang.String getRequestHost() { return ""; }
}
