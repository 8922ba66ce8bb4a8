// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.report.PayloadEncoder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.report;

public class PayloadEncoder {
    public PayloadEncoder() {}
    public static java.lang.Object encode(java.lang.String p0) { return null; }
}
