// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.components.ComponentHolder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.components;

public class ComponentHolder {
    public ComponentHolder() {}
    public static <X> X get(java.lang.Class<X> p0) { return null; }
    public static <X> X getComponent(java.lang.Class<X> p0) { return null; }
    public static java.lang.Object register(java.lang.Class p0, com.kwad.components.offline.init2.ObiwanCompoWrapper p1) { return null; }
    public static void register(java.lang.Class p0, com.kwad.components.offline.tkload.TkCompoAdapter p1) {}
    public static void register(java.lang.Class p0, com.kwad.components.offline.init.AdWaynePlayerComponentImpl p1) {}
}
