// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.ViewVisibilityListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget;

public interface ViewVisibilityListener {
}
