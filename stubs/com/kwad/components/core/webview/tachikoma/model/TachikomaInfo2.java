// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo2 {
    public int style;
    public int version;
    public TachikomaInfo2() {}
}
