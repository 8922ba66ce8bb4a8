// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.CommercialReporter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial;

public class CommercialReporter {
    public CommercialReporter() {}
    public static void report(java.lang.String p0, com.kwad.sdk.commercial.model.HybridLoadMsg p1) {}
    public static void reportLoadTime(java.lang.String p0, com.kwad.sdk.commercial.model.HybridLoadMsg p1) {}
    public static void report(java.lang.String p0, com.kwad.sdk.commercial.model.WebViewLoadMsg p1) {}
    public static java.lang.Object report(java.lang.Object p0) { return null; }
    public static com.kwad.sdk.commercial.CommercialReporter.Send send(java.lang.Object p0) { return null; }
    public static class Send {
        public Send() {}
    }
}
