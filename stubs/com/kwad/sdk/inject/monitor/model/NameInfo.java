// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.inject.monitor.model.NameInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.inject.monitor.model;

public class NameInfo extends com.kwad.sdk.core.response.json.JsonParseable {
    public java.lang.String alias;
    public java.lang.String name;
    public NameInfo() {}
}
