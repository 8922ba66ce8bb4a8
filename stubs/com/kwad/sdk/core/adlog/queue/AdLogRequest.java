// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.queue.AdLogRequest: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog.queue;

public class AdLogRequest {
    public com.kwad.sdk.core.adlog.queue.AdLogRequest.RequestCode requestCode;
    public com.kwad.sdk.core.adlog.queue.AdLogRequest.RequestType requestType;
    public AdLogRequest() {}
    public static class RequestCode {
        public RequestCode() {}
    }
    public static class RequestType {
        public RequestType() {}
    }
}
