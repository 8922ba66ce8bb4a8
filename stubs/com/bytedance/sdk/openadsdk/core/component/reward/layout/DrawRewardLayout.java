// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.layout.DrawRewardLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class DrawRewardLayout extends RewardLayout {
    public DrawRewardLayout() {
    }
    public DrawRewardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, boolean a2) {
    }
    private final com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager drawPager = new com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager();
    private final PageAdapter pageAdapter = new PageAdapter();
    public com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager getDrawPager() {
        return drawPager;
    }
    public PageAdapter getPageAdapter() {
        return pageAdapter;
    }
    public PageAdapter getPageContainer() {
        return pageAdapter;
    }
    public void hideSwipeGuide() {
    }
    public void setAdSize(java.lang.Object a0) {
    }
    public void setSwipeEnabled(boolean a0) {
    }
    public void showSwipeGuide() {
    }
    // the pages the draw layout holds
    public static class PageAdapter {
        private final java.util.List<com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPageItem> pages = new java.util.ArrayList<>();
        private int current;
        public void setPages(java.util.List<com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPageItem> pages) {
            this.pages.clear();
            this.pages.addAll(pages);
        }
        // the page's view holder; the pager has no views in this build
        public java.lang.Object getPageAt(int index) {
            return null;
        }
        public void scrollToPage(int index) {
            if (index >= 0 && index < pages.size()) {
                current = index;
            }
        }
        public void clear() {
            pages.clear();
        }
    }
}
