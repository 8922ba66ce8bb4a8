// Stand-in for the Kuaishou ad SDK's com.kwad.framework.config.FrameworkConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.framework.config;

public class FrameworkConfig {
    public static boolean debugEnabled;
    public FrameworkConfig() {}
}
