// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.crypto.RequestCodec: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.crypto;

public interface RequestCodec {
    default void addSignature(java.lang.String p0, java.util.Map<java.lang.String, java.lang.String> p1, java.lang.String p2) {}
    default java.lang.String encrypt(java.lang.String p0) { return ""; }
    default void putHeaders(java.util.Map<java.lang.String, java.lang.String> p0) {}
    default java.lang.String getResponseData(java.lang.String p0) { return ""; }
}
