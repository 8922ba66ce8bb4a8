// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.inject.InjectionGroup: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.inject;

public class InjectionGroup {
    public java.util.List<com.kwad.sdk.inject.InjectionItem> items;
    public java.lang.String name;
    public boolean optional;
    public InjectionGroup() {}
}
