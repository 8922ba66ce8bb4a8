// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.card.CardH5Callback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.card;

public class CardH5Callback {
    public CardH5Callback() {}
    public void onActionTextChanged(java.lang.String p0, int p1) {}
}
