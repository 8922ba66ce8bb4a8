// Stand-in for the Kuaishou ad SDK's com.kwai.adclient.kscommerciallogger.model.c: a plain stand-in with only the members the tree calls; no network.
package com.kwai.adclient.kscommerciallogger.model;

public class c {
    public static com.kwai.adclient.kscommerciallogger.model.c.A a;
    public c() {}
    public java.lang.String Sh() { return ""; }
    public static class a {
        public a() {}
        public com.kwai.adclient.kscommerciallogger.model.c.a.B b(int p0) { return null; }
        public static class B {
            public B() {}
            public com.kwai.adclient.kscommerciallogger.model.c.a.B b(int p0) { return this; }
            public com.kwai.adclient.kscommerciallogger.model.c.a.B.HJ hJ(java.lang.String p0) { return null; }
            public static class HJ {
                public HJ() {}
                public com.kwai.adclient.kscommerciallogger.model.c.a.B.HJ.HI hI(java.lang.String p0) { return null; }
                public static class HI {
                    public HI() {}
                    public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo.Z z(org.json.JSONObject p0) { return null; }
                }
            }
        }
    }
    public static class A {
        public A() {}
        public com.kwai.adclient.kscommerciallogger.model.c.a Sn() { return null; }
        public com.kwai.adclient.kscommerciallogger.model.c.a So() { return null; }
    }
}
