// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.state.StateInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler.state;

public class StateInfo {
    public int state;
    public StateInfo() {}
}
