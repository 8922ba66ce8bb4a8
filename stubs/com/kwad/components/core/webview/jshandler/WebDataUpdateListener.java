// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.WebDataUpdateListener: told when a web page registers for a data key.
package com.kwad.components.core.webview.jshandler;

public interface WebDataUpdateListener {
    void onRegister(WebDataUpdateHandler handler, java.lang.String key);
}
