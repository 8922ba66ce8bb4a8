// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.AdLogSender: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog;

public class AdLogSender {
    public AdLogSender() {}
    public static void sendQueuedLogs() {}
}
