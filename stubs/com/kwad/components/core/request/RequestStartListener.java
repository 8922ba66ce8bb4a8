// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.RequestStartListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request;

public class RequestStartListener {
    public RequestStartListener() {}
    public void onStartRequest() { }
}
