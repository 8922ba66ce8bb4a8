// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.preload.PreloadListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.preload;

public interface PreloadListener {
}
