// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.report.PayloadEncoder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.report;

public class PayloadEncoder {
    public PayloadEncoder() {}
    public static void appendSignature(java.lang.String url, java.util.Map<java.lang.String, java.lang.String> headers, java.lang.String body) {}
    public static java.lang.Object encode(java.lang.String p0) { return null; }
}
