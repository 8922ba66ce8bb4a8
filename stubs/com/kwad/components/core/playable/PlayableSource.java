// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.playable.PlayableSource: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.playable;

public class PlayableSource {
    public static int ACTIONBAR_CLICK;
    public static int PENDANT_AUTO;
    public static int PENDANT_CLICK_AUTO;
    public static int PENDANT_CLICK_NOT_AUTO;
    public PlayableSource() {}
}
