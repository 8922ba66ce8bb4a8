// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.CSJSplashAd (the SDK is not in this build): only the members its callers use.
// As the SDK does, the show is reported once the splash view is on screen (attached), on the main thread's next turn,
// so a listener set right after the view is added hears it; as the SDK's countdown does, the splash reports its close
// (onSplashAdClose, count-down over) five seconds after its show. A click on the splash view reaches onSplashAdClick.
package com.bytedance.sdk.openadsdk;

public class CSJSplashAd {
    private static final long SHOW_MILLIS = 5000L;
    private static final int CLOSE_COUNT_DOWN_OVER = 2;

    private android.view.View view;
    private Object listener;

    public CSJSplashAd() {
    }

    public CSJSplashAd(android.content.Context context, com.bytedance.sdk.openadsdk.AdSlot slot) {
        this.view = context == null ? null : plainView(context, slot);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (listener instanceof SplashAdListener) {
                    ((SplashAdListener) listener).onSplashAdClick(this);
                }
            });
        }
    }

    private static android.view.View plainView(android.content.Context context, com.bytedance.sdk.openadsdk.AdSlot slot) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(slot == null ? "" : slot.getCodeId());
        view.setVisibility(android.view.View.VISIBLE);
        return view;
    }

    public int getInteractionType() {
        return 4;
    }
    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }
    public android.view.View getSplashView() {
        if (view == null || view.isAttachedToWindow()) {
            postShow();
            return view;
        }
        view.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                v.removeOnAttachStateChangeListener(this);
                postShow();
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
            }
        });
        return view;
    }

    private void postShow() {
        if (view != null) {
            view.post(this::reportShow);
        }
    }

    private void reportShow() {
        if (view != null && listener instanceof SplashAdListener) {
            ((SplashAdListener) listener).onSplashAdShow(this);
            view.postDelayed(this::reportClose, SHOW_MILLIS);
        }
    }

    private void reportClose() {
        if (listener instanceof SplashAdListener) {
            ((SplashAdListener) listener).onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER);
        }
    }
    public void setSplashAdListener(java.lang.Object a0) {
        this.listener = a0;
    }
    public void win(double a0) {
    }
    public void loss(double price, String reason, String bidder) {
    }
    public interface SplashAdListener {
        void onSplashAdClick(com.bytedance.sdk.openadsdk.CSJSplashAd a0);
        default void onSplashAdClick(com.bytedance.sdk.openadsdk.adapter.client.splash.SplashAdData a0) {
        }
        void onSplashAdClose(com.bytedance.sdk.openadsdk.CSJSplashAd a0, int a1);
        void onSplashAdShow(com.bytedance.sdk.openadsdk.CSJSplashAd a0);
        default void onSplashAdShow(com.bytedance.sdk.openadsdk.adapter.client.splash.SplashAdData a0) {
        }
    }
    public static class SplashCardListener {
        public SplashCardListener() {
        }
        public void onSplashCardClick() {
        }
        public void onSplashCardClose() {
        }
        public void onSplashCardReadyToShow(com.bytedance.sdk.openadsdk.adapter.client.splash.SplashAdData a0) {
        }
    }
}
