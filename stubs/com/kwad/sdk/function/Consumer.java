// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.function.Consumer: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.function;

public class Consumer {
    public Consumer() {}
    public void accept(java.lang.Object p0) {}
}
