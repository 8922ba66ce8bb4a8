// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.JsBridge: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview;

/**
 * Every constructor and method body here is empty, so handlers passed in are neither kept nor
 * called, and the DownloadJsHandler overload always returns null.
 */
public class JsBridge {
    public JsBridge() {}
    public JsBridge(com.kwad.sdk.core.webview.KsAdWebView p0) {}
    public void destroy() {}
    public void a(com.kwad.components.core.webview.jshandler.CardStatusJsHandler p0) {}
    public void a(com.kwad.components.core.webview.jshandler.CloseJsHandler p0) {}
    public void a(com.kwad.components.core.webview.jshandler.ShowJsHandler p0) {}
    public void a(com.kwad.components.core.webview.jshandler.ApkStatusJsHandler p0) {}
    public java.lang.Object a(com.kwad.components.core.webview.jshandler.DownloadJsHandler p0) { return null; }
    public void a(com.kwad.components.core.webview.jshandler.PageStatusJsHandler p0) {}
    public void b(com.kwad.components.core.webview.jshandler.ShowPageJsHandler p0) {}
    public void b(com.kwad.components.core.webview.jshandler.ReportJsHandler p0) {}
    public void a(com.kwad.components.core.webview.jshandler.TranslateJsHandler p0) {}
    public void a(com.kwad.components.core.webview.jshandler.CloseCardJsHandler p0) {}
    public void a(com.kwad.components.core.webview.jshandler.InstallJsHandler p0) {}
    public void a(com.kwad.components.core.webview.jshandler.AdClickJsHandler p0) {}
    public void a(com.kwad.components.core.webview.jshandler.ClickJsHandler p0) {}
}
