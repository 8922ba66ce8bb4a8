// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.util.Md5Utils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.util;

public class Md5Utils {
    public Md5Utils() {}
    public static java.lang.String getMD5(java.lang.String p0) { return ""; }
}
