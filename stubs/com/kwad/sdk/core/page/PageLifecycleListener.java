// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.page.PageLifecycleListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.page;

public interface PageLifecycleListener {
}
