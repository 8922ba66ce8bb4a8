// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.card.listener.CardDataListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.card.listener;

public interface CardDataListener {
}
