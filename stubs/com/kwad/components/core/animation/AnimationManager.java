// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.animation.AnimationManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.animation;

public class AnimationManager {
    private static final AnimationManager sInstance = new AnimationManager();
    public AnimationManager() {}
    public static com.kwad.components.core.animation.AnimationManager getInstance() { return sInstance; }
    public boolean checkAnimation(com.kwad.sdk.internal.api.SceneImpl p0, java.lang.String p1) { return false; }
}
