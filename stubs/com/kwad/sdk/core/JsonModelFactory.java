// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.JsonModelFactory: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core;

public class JsonModelFactory {
    public JsonModelFactory() {}
    public com.kwad.sdk.core.JsonModel createModel() { return null; }
}
