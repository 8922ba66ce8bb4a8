// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.CardClickHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget;

public class CardClickHelper {
    public CardClickHelper() {}
    public CardClickHelper(android.widget.Button p0, java.lang.Object p1) {}
    public CardClickHelper(android.view.View p0, java.lang.Object p1) {}
    public CardClickHelper(android.view.ViewGroup p0, java.lang.Object p1) {}
    public CardClickHelper(android.content.Context p0, android.view.View p1, com.kwad.components.ad.splashscreen.presenter.SplashActionBarPresenter p2) {}
}
