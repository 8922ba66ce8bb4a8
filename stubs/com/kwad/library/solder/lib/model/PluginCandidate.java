// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.model.PluginCandidate: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.model;

public class PluginCandidate implements java.lang.Comparable<PluginCandidate> {
    public boolean installed;
    public java.lang.String pluginId;
    public java.lang.String pluginName;
    public java.lang.String version;
    public PluginCandidate() {}
    // newer versions first
    @Override
    public int compareTo(PluginCandidate other) {
        return String.valueOf(other.version).compareTo(String.valueOf(version));
    }
}
