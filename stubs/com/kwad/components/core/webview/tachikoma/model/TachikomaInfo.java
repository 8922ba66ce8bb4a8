// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo {
    public java.lang.Object flag;
    public int status;
    public TachikomaInfo() {}
}
