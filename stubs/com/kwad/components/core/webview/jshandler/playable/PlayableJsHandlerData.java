// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.playable.PlayableJsHandlerData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler.playable;

public class PlayableJsHandlerData {
    public java.lang.String playableExtraData;
    public PlayableJsHandlerData() {}
}
