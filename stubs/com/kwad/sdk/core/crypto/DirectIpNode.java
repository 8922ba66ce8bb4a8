// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.crypto.DirectIpNode: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.crypto;

public class DirectIpNode {
    public DirectIpNode() {}
    public static com.kwad.sdk.core.crypto.Base64Codec.Encoder getEncoder() { return null; }
    public static com.kwad.sdk.core.crypto.Base64Codec.Decoder getDecoder() { return null; }
}
