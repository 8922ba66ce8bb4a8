// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.inject.monitor.model.NameList: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.inject.monitor.model;

public class NameList {
    public java.util.List<com.kwad.sdk.core.response.json.JsonParseable> items;
    public NameList() {}
}
