/*
 * Presenter that loads the ad's aS URL into the KsAdWebView from the root view and exposes a JS
 * bridge to it. J reads the template from the caller context, configures the web client, builds
 * the shared context b_2 and then the bridge, and finally loads the page. The context must exist
 * first because every handler is built from cA. onDestroy tears down both the bridge and the web
 * view and clears both fields.
 */
package com.kwad.components.core.page.c;

import android.annotation.SuppressLint;

import com.kwad.components.core.webview.jshandler.af;
import com.kwad.components.core.webview.jshandler.ai;
import com.kwad.components.core.webview.jshandler.am;
import com.kwad.components.core.webview.jshandler.as;
import com.kwad.components.core.webview.jshandler.n;
import com.kwad.components.core.webview.jshandler.o;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.a;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.mvp.Presenter;
import com.strings.codec.runtime.StringDecoder;

public final class b extends Presenter {
    private com.kwad.components.core.webview.a_2 cz;
    private AdTemplate mAdTemplate;
    private KsAdWebView mAdWebView;
    private b_2 cA;
    /**
     * Callback passed to the as handler; it ignores every model it receives.
     */
    private as.b cG = new as.b() {
        @Override
        public final void a(as.a model) {
        }
    };

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void au() {
        // Destroys any earlier bridge so that a repeated bind does not leave a second one
        // attached.
        av();
        com.kwad.components.core.webview.a_2 jsBridge = new com.kwad.components.core.webview.a_2(this.mAdWebView);
        this.cz = jsBridge;
        jsBridge.a(new af(this.cA));
        this.cz.a(new ai(this.cA));
        this.cz.a(new as(this.cG, a.aS(com.kwad.sdk.core.response.b.e.el(this.mAdTemplate))));
        this.cz.a(new am(this.cA));
        this.cz.b(new o(this.cA));
        this.cz.b(new n(this.cA));
        // All handlers are registered before the bridge is exposed to page scripts under a decoded
        // name.
        this.mAdWebView.addJavascriptInterface(this.cz, StringDecoder.decode(new byte[]{}, 22));
    }

    private void as() {
        b_2 jsContext = new b_2();
        this.cA = jsContext;
        jsContext.setAdTemplate(this.mAdTemplate);
        // Orientation is fixed at 0, and the handlers' shared context gets the web view.
        this.cA.mScreenOrientation = 0;
        this.cA.Qg = this.mAdWebView;
    }

    private void av() {
        com.kwad.components.core.webview.a_2 jsBridge = this.cz;
        if (jsBridge != null) {
            jsBridge.destroy();
            this.cz = null;
        }
    }

    @Override // com.kwad.sdk.mvp.Presenter
    public final void J() {
        super.J();
        this.mAdTemplate = ((com.kwad.components.core.page.recycle.e) MI()).adTemplate;
        KsAdWebView ksAdWebView = (KsAdWebView) getRootView().findViewById(R.id.ksad_video_webView);
        this.mAdWebView = ksAdWebView;
        // The client config is updated with bC(true) and the template before any load.
        ksAdWebView.setClientConfig(ksAdWebView.getClientConfig().bC(true).eJ(this.mAdTemplate));
        as();
        au();
        this.mAdWebView.loadUrl(a.aS(com.kwad.sdk.core.response.b.e.el(this.mAdTemplate)));
        this.mAdWebView.onActivityCreate();
    }

    @Override // com.kwad.sdk.mvp.Presenter
    public final void onDestroy() {
        super.onDestroy();
        av();
        KsAdWebView ksAdWebView = this.mAdWebView;
        // Null before J has run; cleared afterwards so a second call does nothing.
        if (ksAdWebView != null) {
            ksAdWebView.onActivityDestroy();
            this.mAdWebView = null;
        }
    }
}
