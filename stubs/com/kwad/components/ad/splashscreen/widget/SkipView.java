// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.widget.SkipView: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen.widget;

public class SkipView {
    public SkipView() {}
    public static class Listener {
        public Listener() {}
        public void onCountdown(int p0) {}
        public void onSkipClick() {}
        public void onReadyToSkip() {}
    }
}
