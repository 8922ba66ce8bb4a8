// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.ModelFactory: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core;

public class ModelFactory<T> {
    public ModelFactory() {}
    public com.kwad.sdk.apk.ApkInfo create() { return null; }
}
