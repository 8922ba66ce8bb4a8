// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.components.ComponentChecker: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.components;

public class ComponentChecker {
    public ComponentChecker() {}
    public static boolean isPresent(java.lang.String p0) { return false; }
}
