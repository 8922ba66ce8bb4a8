// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.functions.Callback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.functions;

public class Callback<T> {
    public Callback() {}
}
