// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.viewpager.ViewPager (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.viewpager;

public class ViewPager {
    public ViewPager() {
    }
    public interface PageTransformer {
        void transformPage(android.view.View a0, float a1);
    }
}
