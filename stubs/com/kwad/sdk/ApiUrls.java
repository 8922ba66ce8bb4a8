// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.ApiUrls: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class ApiUrls {
    public ApiUrls() {}
    public static java.lang.String getAdRequestUrl() { return ""; }
    public static java.lang.String getBatchAdRequestUrl() { return ""; }
}
