// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.json.BaseJsonParseable: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.json;

public class BaseJsonParseable {
    public BaseJsonParseable() {}
    public com.kwad.sdk.core.response.model.JsonParseable.ToJson toJson() { return null; }
}
