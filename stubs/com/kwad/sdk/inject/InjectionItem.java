// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.inject.InjectionItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.inject;

public class InjectionItem {
    public InjectionItem() {}
    public void parseJson(org.json.JSONObject p0) {}
}
