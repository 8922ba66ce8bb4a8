// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.util.ZipHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.util;

public class ZipHelper {
    public ZipHelper() {}
    public static java.util.List<java.lang.String> listEntries(java.io.File p0, java.io.File p1) { return new java.util.ArrayList<>(); }
    public static java.io.File extractEntry(java.io.File p0, java.lang.String p1, java.io.File p2) { return null; }
}
