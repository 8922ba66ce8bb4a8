// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.ComponentConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core;

public class ComponentConfig {
    public static boolean isDebug;
    public static boolean loadFromHost;
    public static boolean verifyPluginSign;
    public ComponentConfig() {}
}
