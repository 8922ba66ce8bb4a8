// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.CardStatusJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class CardStatusJsHandler {
    public CardStatusJsHandler() {}
    public void notifyBeforeHide() {}
    public void notifyAfterHide() {}
}
