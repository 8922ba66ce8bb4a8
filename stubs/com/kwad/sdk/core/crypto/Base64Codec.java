// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.crypto.Base64Codec: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.crypto;

public class Base64Codec {
    public Base64Codec() {}
    public static com.kwad.sdk.core.crypto.Base64Codec.Decoder getDecoder() { return null; }
    public static com.kwad.sdk.core.crypto.Base64Codec.Encoder getEncoder() { return null; }
    public static class Encoder {
        public Encoder() {}
        public java.lang.String encodeToString(byte[] p0) { return ""; }
        public byte[] encode(byte[] p0) { return null; }
    }
    public static class Decoder {
        public Decoder() {}
        public byte[] decode(java.lang.String p0) { return null; }
        public byte[] decode(byte[] p0) { return null; }
    }
}
