// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.animation.ConfigProvider: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.animation;

public class ConfigProvider {
    private static final ConfigProvider sInstance = new ConfigProvider();
    public ConfigProvider() {}
    public static com.kwad.components.core.animation.ConfigProvider getInstance() { return sInstance; }
    public boolean isEnabled(com.kwad.sdk.internal.api.SceneImpl p0, java.lang.String p1) { return false; }
    public int isEnabled(java.lang.Object p0, java.lang.String p1) { return 0; }
    public int getMode() { return 0; }
}
