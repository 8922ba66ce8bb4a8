// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaState: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaState {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public int state;
    public int stateValue;
    public int status;
    public TachikomaState() {}
}
