/*
 * Places ViewPager pages by scroll position: pages outside -1..1 are hidden, visible pages are
 * offset, and one configured transform type also tilts each page about its X axis.
 */
package com.bytedance.adsdk.ugeno.swiper.effect;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;

import app.crypto.Base64Decryptor;

/**
 * 描述: 页面切换动画类
 */

public class PageStyleTransformer implements ViewPager.PageTransformer {

    private String transformType;

    public void setTransformType(String str) {
        this.transformType = str;
    }

    @Override
    public void transformPage(View view, float f) {
        if (f < -1 || f > 1) {
            // 页面不在屏幕内将不可见
            view.setAlpha(0);
        } else {
            view.setAlpha(1);
            // At position 0.5 on a 100x200 page, X shifts by -50 and Y by +100.
            view.setTranslationX(view.getWidth() * (-f));
            view.setTranslationY(view.getHeight() * f);
        }

        // For the matching type the pivot is the horizontal centre, on the top edge when position
        // >= 0 or the bottom edge when it is below 0; at position -0.5 the page rotates 45
        // degrees.
        if (TextUtils.equals(this.transformType, Base64Decryptor.decodeString(new byte[]{}, 5))) {
            float pv = 0;
            if (f < 0) {
                pv = view.getHeight();
            }
            view.setPivotX(view.getWidth() * 0.5f);
            view.setPivotY(pv);
            view.setRotationX(-90 * f);
        }
    }
}
