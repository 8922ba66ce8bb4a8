// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.components.ServiceConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.components;

public interface ServiceConfig {
    default java.lang.String getPluginVersion() { return ""; }
}
