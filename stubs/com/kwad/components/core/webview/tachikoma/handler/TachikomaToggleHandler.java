// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.handler.TachikomaToggleHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.handler;

public class TachikomaToggleHandler {
    public TachikomaToggleHandler() {}
    public static class TachikomaToggleModel {
        public boolean enabled;
        public int toggleValue;
        public TachikomaToggleModel() {}
    }
}
