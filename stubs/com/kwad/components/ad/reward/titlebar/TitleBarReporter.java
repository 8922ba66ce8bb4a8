// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.titlebar.TitleBarReporter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.titlebar;

public class TitleBarReporter {
    public TitleBarReporter() {}
    public static void report(boolean p0, com.kwad.sdk.core.response.model.AdTemplate p1, java.lang.Object p2, com.kwad.sdk.core.adlog.info.AdLogBuilder p3) {}
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, java.lang.String p2, com.kwad.sdk.core.adlog.info.AdLogBuilder p3, java.lang.Object p4) {}
    public static void reportClick(java.lang.Object p0, java.lang.String p1, java.lang.String p2, com.kwad.sdk.core.adlog.info.AdLogBuilder p3, java.lang.Object p4) {}
    public static void reportClick(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, com.kwad.sdk.core.adlog.info.AdLogBuilder p3, java.lang.Object p4) {}
}
