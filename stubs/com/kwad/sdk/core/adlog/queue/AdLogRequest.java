// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.queue.AdLogRequest: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog.queue;

public class AdLogRequest {
    public java.lang.Object requestCode;
    public java.lang.Object requestType;
    public AdLogRequest() {}
}
