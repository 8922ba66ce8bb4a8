/*
 * Builds the title bar of the landing page and routes its two click callbacks to QP. The title is
 * QP's page title, else a value from the ad info, else a decoded default. The bar starts visible
 * only for forced-jump templates or when cm or dC hold, and QP can later show or hide it through
 * interface a. Rn records whether the page URL equals the ad's aS URL and is passed along on x
 * clicks.
 */
package com.kwad.components.core.page.c.a;

import android.text.TextUtils;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;

public final class f extends com.kwad.components.core.page.c.a.a {
    private boolean Rn;
    private com.kwad.components.core.b.a mTitleBarHelper;

    private void A(View view) {
        if (this.QP != null) {
            this.QP.a(this.Rn, view);
        }
    }

    private void B(View view) {
        // QQ may be null, and then the y click does nothing.
        com.kwad.components.core.page.a.a closeHandler = this.QP.QQ;
        if (closeHandler != null) {
            closeHandler.qc();
        }
    }

    private String getTitle() {
        String defaultTitle = StringDecoder.decode(new byte[]{}, 37);
        if (!TextUtils.isEmpty(this.QP.mPageTitle)) {
            return this.QP.mPageTitle;
        }
        // Uses the default when adInfoList is null, empty or starts with a null entry; otherwise
        // cl supplies the title.
        return (this.QP.mAdTemplate.adInfoList == null || this.QP.mAdTemplate.adInfoList.size() <= 0 || this.QP.mAdTemplate.adInfoList.get(0) == null) ? defaultTitle : com.kwad.sdk.core.response.b.a.cl(com.kwad.sdk.core.response.b.e.el(this.QP.mAdTemplate));
    }

    private void qB() {
        this.mTitleBarHelper = new com.kwad.components.core.b.a(this.QP.ho);
        this.mTitleBarHelper.a(new com.kwad.components.core.b.b(getTitle()));
        this.mTitleBarHelper.aj(true);
        this.mTitleBarHelper.a(new com.kwad.components.core.b.a.a_2() {
            @Override
            public final void x(View view) {
                f.this.A(view);
            }

            @Override
            public final void y(View view) {
                f.this.B(view);
            }
        });
        this.mTitleBarHelper.hf().setVisibility(this.QP.mAdTemplate.mIsForceJumpLandingPage || com.kwad.sdk.core.response.b.a.cm(this.QP.mAdTemplate) || com.kwad.sdk.core.response.b.b.dC(com.kwad.sdk.core.response.b.e.el(this.QP.mAdTemplate)) ? 0 : 8);
        this.QP.a(new a() {
            @Override
            public final void ax(int state) {
                // Only state 1 shows the bar; any other value hides it.
                f.this.mTitleBarHelper.hf().setVisibility(state == 1 ? 0 : 8);
            }
        });
    }

    @Override
    public final void J() {
        super.J();
        // Read at click time by A; TextUtils.equals also treats two null URLs as equal.
        this.Rn = TextUtils.equals(this.QP.mPageUrl, com.kwad.sdk.core.response.b.a.aS(com.kwad.sdk.core.response.b.e.el(this.QP.mAdTemplate)));
        qB();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    public interface a {
        void ax(int state);
    }
}
