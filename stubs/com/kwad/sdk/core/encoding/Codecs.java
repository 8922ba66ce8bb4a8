// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.encoding.Codecs: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.encoding;

public class Codecs {
    public Codecs() {}
    public static com.kwad.sdk.core.crypto.Base64Codec.Decoder getDecoder() { return null; }
}
