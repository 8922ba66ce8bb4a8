// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.page.c.a.a: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.page.c.a;

public class a {
    public com.kwad.components.core.page.c.a.a.QP QP;
    public a() {}
    public void onActivityResumed(android.app.Activity p0) {}
    public void onActivityPaused(android.app.Activity p0) {}
    public void J() {}
    public void onCreate() {}
    /**
     * Gives null for every id in this stub, where the SDK's presenter finds the view.
     */
    public android.view.View findViewById(java.lang.Object p0) { return null; }
    public void onUnbind() {}
    public void x(android.view.View p0) {}
    public void y(android.view.View p0) {}
    public static class QP {
        public com.kwad.components.core.page.a.a QQ;
        public java.lang.Object ho;
        public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
        public java.lang.String mPageTitle;
        public java.lang.String mPageUrl;
        public QP() {}
        public void a(boolean p0, android.view.View p1) {}
        public void a(java.lang.Object p0) {}
    }
}
