// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.card.CardBase: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.card;

public class CardBase {
    public CardBase() {}
    public android.view.ViewGroup getRootView() { return null; }
    public void bindTemplate(com.kwad.components.ad.reward.card.PageModel p0) {}
    public void doTask() {}
}
