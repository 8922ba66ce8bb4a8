// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.root.RootContainerResult: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.proxy.root;

public class RootContainerResult {
    public java.lang.Object containerResult;
    public java.lang.Object containerSource;
    public java.lang.Object containerState;
    public java.lang.Object containerType;
    public RootContainerResult() {}
}
