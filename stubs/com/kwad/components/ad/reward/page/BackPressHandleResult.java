// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.page.BackPressHandleResult: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.page;

public enum BackPressHandleResult {
    HANDLED,
    NOT_HANDLED
}
