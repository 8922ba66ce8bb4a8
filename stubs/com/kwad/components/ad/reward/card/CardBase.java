// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.card.CardBase: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.card;

public class CardBase {
    public int ksad_coupon_dialog_bg;
    public int ksad_coupon_dialog_btn_action;
    public int ksad_coupon_dialog_card;
    public int ksad_coupon_dialog_content;
    public int ksad_coupon_dialog_desc;
    public int ksad_coupon_dialog_title;
    public int ksad_coupon_dialog_value_prefix_text_size;
    public int ksad_reward_coupon_dialog;
    public CardBase() {}
    public android.view.ViewGroup getRootView() { return null; }
    public void bindTemplate(com.kwad.components.ad.reward.card.PageModel p0) {}
    public boolean size() { return false; }
    public com.kwad.sdk.core.response.model.CouponInfo get(int p0) { return null; }
}
