// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaAction: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaAction {
    public java.lang.String actionName;
    public int actionType;
    public int actionValue;
    public java.lang.String extraData;
    public TachikomaAction() {}
}
