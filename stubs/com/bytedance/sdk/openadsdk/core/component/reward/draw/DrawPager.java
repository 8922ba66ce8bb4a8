// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawPager {
    public DrawPager() {
    }
    public static class OnPageChangeListener {
        public OnPageChangeListener() {
        }
        public void onFirstPageShown() {
        }
        public void onPageReleased(boolean a0, int a1) {
        }
        public void onPageSelected(boolean a0, int a1, boolean a2) {
        }
    }
    private OnPageChangeListener pageListener;
    public void setPageListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }
}
