// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.plugin.Plugin: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.plugin;

public class Plugin {
    public Plugin() {}
}
