// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.CommercialLogger: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial;

public class CommercialLogger {
    public CommercialLogger() {}
    public static void report(java.lang.Object p0) {}
}
