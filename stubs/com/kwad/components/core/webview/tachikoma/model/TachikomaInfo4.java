// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo4 {
    public int status;
    public int type;
    public java.lang.String url;
    public TachikomaInfo4() {}
}
