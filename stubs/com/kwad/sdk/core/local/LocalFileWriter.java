// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.local.LocalFileWriter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.local;

public class LocalFileWriter {
    public LocalFileWriter() {}
    public static com.kwad.sdk.core.local.LocalWriteResult write(android.content.Context p0, java.lang.String p1, byte[] p2, java.lang.String p3) { return null; }
}
