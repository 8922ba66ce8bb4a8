// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.functions.Consumer: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.functions;

public class Consumer<T> {
    public Consumer() {}
    public void accept(org.json.JSONArray p0) {}
}
