// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.request.model.RequestConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.request.model;

public class RequestConfig extends com.kwad.sdk.core.response.json.JsonParseable {
    public int adStyle;
    public int count;
    public int taskType;
    public long timestamp;
    public RequestConfig() {}
}
