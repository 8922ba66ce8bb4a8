// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.TKRenderFailReason: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
    public static int SWITCH_CLOSE;
    public static com.kwad.components.core.webview.tachikoma.TKRenderFailReason TK_FILE_LOAD_ERROR;
    public TKRenderFailReason() {}
}
