// Stand-in for the Kuaishou ad SDK's com.kwad.library.context.PluginContext: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.context;

public interface PluginContext {
    default android.content.Context getDelegatedContext() { return null; }
}
