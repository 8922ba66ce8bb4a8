// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.task.AdRequestTask: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.task;

public class AdRequestTask {
    public AdRequestTask() {}
    public AdRequestTask(com.kwad.components.core.request.model.ImpInfo p0) {}
    public com.kwad.components.core.request.AdRequestModel buildRequestModel() { return null; }
    public com.kwad.sdk.core.network.NetworkRequest createRequest() { return null; }
    // no network: the request is answered with an error
    public void request(com.kwad.sdk.core.network.NetworkCallback callback) {
        if (callback != null) {
            callback.onError(createRequest(), -1, "no network in this build");
        }
    }
}
