// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.TachikomaHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma;

public interface TachikomaHandler {
}
