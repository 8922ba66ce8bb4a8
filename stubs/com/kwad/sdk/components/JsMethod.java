// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.components.JsMethod: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.components;

public interface JsMethod {
    default java.lang.Object call(java.lang.Object[] p0) { return null; }
}
