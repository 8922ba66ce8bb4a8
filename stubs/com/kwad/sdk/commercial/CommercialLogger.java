// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.CommercialLogger: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial;

public class CommercialLogger {
    public CommercialLogger() {}
    public static void report(com.kwad.sdk.commercial.CommercialEventBuilder p0) {}
    public static java.lang.Object report(java.lang.Object p0) { return null; }
}
