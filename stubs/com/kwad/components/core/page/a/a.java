// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.page.a.a: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.page.a;

public class a {
    public a() {}
    public void qc() {}
}
