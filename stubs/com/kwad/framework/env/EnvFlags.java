// Stand-in for the Kuaishou ad SDK's com.kwad.framework.env.EnvFlags: a plain stand-in with only the members the tree calls; no network.
package com.kwad.framework.env;

public class EnvFlags {
    public static boolean isDebug;
    public EnvFlags() {}
}
