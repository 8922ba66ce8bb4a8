// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.play.PlayCardController: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.play;

public class PlayCardController {
    public PlayCardController() {}
    public void release() {}
    public void skipToEnd() {}
    public void pause() {}
    public void resume() {}
}
