// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.crypto.RequestCodec: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.crypto;

public class RequestCodec {
    public RequestCodec() {}
    public void addSignature(java.lang.String p0, java.util.Map p1, java.lang.String p2) {}
    public java.lang.String encrypt(java.lang.String p0) { return ""; }
    public void putHeaders(java.util.Map p0) {}
    public java.lang.String getResponseData(java.lang.String p0) { return ""; }
}
