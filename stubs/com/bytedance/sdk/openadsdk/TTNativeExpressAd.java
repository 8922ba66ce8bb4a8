// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd (the SDK is not in this build): only the members its callers use.
// As the SDK does, render() reports the render at once and the show only when the express view is on screen (attached);
// a click on the express view reaches onAdClicked.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
    private android.view.View view;
    private com.bytedance.sdk.openadsdk.AdSlot slot;
    private Object listener;

    public TTNativeExpressAd() {
    }

    public TTNativeExpressAd(android.content.Context context, com.bytedance.sdk.openadsdk.AdSlot slot) {
        this.slot = slot;
        this.view = context == null ? null : plainView(context, slot);
        if (view != null) {
            view.setOnClickListener(v -> reportClick());
        }
    }

    public android.view.View getExpressAdView() {
        return view;
    }

    private static android.view.View plainView(android.content.Context context, com.bytedance.sdk.openadsdk.AdSlot slot) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(slot == null ? "" : slot.getCodeId());
        view.setVisibility(android.view.View.VISIBLE);
        return view;
    }

    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }
    public void loss(double a0, java.lang.String a1, java.lang.Object a2) {
    }
    public void render() {
        float w = slot == null ? 0f : slot.getExpressViewAcceptedWidth();
        float h = slot == null ? 0f : slot.getExpressViewAcceptedHeight();
        // The render always succeeds, at the size the slot asked for (0 by 0 without a slot), and
        // onRenderFail is never called; the SDK renders the creative and can report a failure.
        if (listener instanceof ExpressAdInteractionListener) {
            ((ExpressAdInteractionListener) listener).onRenderSuccess(view, w, h);
        } else if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onRenderSuccess(view, w, h);
        }
        if (view == null) {
            return;
        }
        if (view.isAttachedToWindow()) {
            reportShow();
            return;
        }
        view.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                v.removeOnAttachStateChangeListener(this);
                reportShow();
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
            }
        });
    }

    private void reportShow() {
        if (listener instanceof ExpressAdInteractionListener) {
            ((ExpressAdInteractionListener) listener).onAdShow(view, 0);
        } else if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdShow(view, 0);
        }
    }
    private void reportClick() {
        if (listener instanceof ExpressAdInteractionListener) {
            ((ExpressAdInteractionListener) listener).onAdClicked(view, 0);
        } else if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdClicked(view, 0);
        }
    }
    public void setExpressInteractionListener(java.lang.Object a0) {
        this.listener = a0;
    }
    public void win(double a0) {
    }
    public void destroy() {
    }
    /**
     * Ignores the activity and callback, so no dislike choice is ever reported; the SDK wires the
     * callback to the ad's dislike dialog.
     */
    public void setDislikeCallback(android.app.Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
    public static class AdInteractionListener {
        public AdInteractionListener() {
        }
        public void onAdClicked(android.view.View a0, int a1) {
        }
        public void onAdDismiss() {
        }
        public void onAdShow(android.view.View a0, int a1) {
        }
        public void onRenderFail(android.view.View a0, java.lang.String a1, int a2) {
        }
        public void onRenderSuccess(android.view.View a0, float a1, float a2) {
        }
    }
    public interface ExpressAdInteractionListener {
        void onAdClicked(android.view.View a0, int a1);
        void onAdShow(android.view.View a0, int a1);
        void onRenderFail(android.view.View a0, java.lang.String a1, int a2);
        void onRenderSuccess(android.view.View a0, float a1, float a2);
    }
    public interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int a0, int a1);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long a0, long a1);
        void onVideoAdComplete();
        void onClickRetry();
    }
}
