// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.q.a: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.q;

public class a {
    public a() {}
    public static com.kwad.components.core.q.a.RS rS() { return null; }
    public static class RS {
        public RS() {}
        public boolean rV() { return false; }
        public void aF(int p0) {}
        public void aM(boolean p0) {}
    }
}
