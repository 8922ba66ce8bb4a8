// Stand-in for the Kuaishou ad SDK's com.kwad.framework.debug.DebugFlags: a plain stand-in with only the members the tree calls; no network.
package com.kwad.framework.debug;

public class DebugFlags {
    public static boolean isDebug;
    public DebugFlags() {}
}
