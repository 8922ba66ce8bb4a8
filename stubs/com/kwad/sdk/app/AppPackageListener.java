// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.app.AppPackageListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.app;

public interface AppPackageListener {
}
