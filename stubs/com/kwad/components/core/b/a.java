// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.b.a: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.b;

public class a {
    public a() {}
    public a(java.lang.Object p0) {}
    public void a(com.kwad.components.core.b.b p0) {}
    public void aj(boolean p0) {}
    public com.kwad.components.core.b.a.Hf hf() { return null; }
    public java.lang.Object a(com.kwad.components.core.b.a.a_2 p0) { return null; }
    public static class Hf {
        public Hf() {}
        public void setVisibility(int p0) {}
    }
    public static class a_2 {
        public a_2() {}
        public void x(android.view.View p0) {}
        public void y(android.view.View p0) {}
    }
}
