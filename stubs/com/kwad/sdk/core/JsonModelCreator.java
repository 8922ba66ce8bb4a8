// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.JsonModelCreator: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core;

public class JsonModelCreator {
    public JsonModelCreator() {}
    public com.kwad.sdk.core.JsonModel create() { return null; }
}
