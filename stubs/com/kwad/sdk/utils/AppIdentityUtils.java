// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.AppIdentityUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class AppIdentityUtils {
    public AppIdentityUtils() {}
    public static java.lang.Object getIdentitySuffix(android.content.Context p0) { return null; }
}
