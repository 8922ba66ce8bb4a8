// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.animation.SceneStrategyManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.animation;

public class SceneStrategyManager {
    private static final SceneStrategyManager sInstance = new SceneStrategyManager();
    public SceneStrategyManager() {}
    public static com.kwad.components.core.animation.SceneStrategyManager getInstance() { return sInstance; }
    public boolean isEnabled(com.kwad.sdk.internal.api.SceneImpl p0, java.lang.String p1) { return false; }
}
