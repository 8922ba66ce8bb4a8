/*
 * Works out the usable screen width and height in dp for an orientation, with the longer side
 * running along the width when the orientation is 2. It then derives padding that fits a video of
 * the given width-to-height ratio inside a border.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils;

import app.crypto.Base64Decryptor;

public final class RewardLayoutSizer {

    public static float[] computeSizes(Context context, float videoRatio, int orientation) {
        float screenHeight = ScreenUtils.pxToDp(context, ScreenUtils.getScreenHeight(context));
        float screenWidth = ScreenUtils.pxToDp(context, ScreenUtils.getScreenWidth(context));

        float w, h;
        if (orientation == 2) {
            w = Math.max(screenHeight, screenWidth);
            h = Math.min(screenHeight, screenWidth);
        } else {
            w = Math.min(screenHeight, screenWidth);
            h = Math.max(screenHeight, screenWidth);
        }

        int statusBar = ScreenUtils.pxToDp(context, ScreenUtils.getStatusBarHeight(context));
        // The status bar inset is removed when the notch check holds or when videoRatio is not
        // exactly 100.
        if (ScreenUtils.isNotchOrUnknown() || videoRatio != 100f) {
            if (orientation != 2) {
                h -= statusBar;
            } else {
                // In landscape the inset is taken from the width, twice when the session key matches
                boolean isEnc = Base64Decryptor.decodeString(new byte[]{}, 231).equals(AdSessionInfo.getSessionKey());
                w -= isEnc ? statusBar * 2 : statusBar;
            }
        }

        return new float[]{w, h};
    }

    public static int[] computePadding(Context context, float videoRatio, float borderPercent, int orientation) {
        float[] size = computeSizes(context, videoRatio, orientation);
        float w = size[0];
        float h = size[1];

        float minSide = Math.min(w, h);
        // The border is the shorter side times borderPercent, truncated. Portrait example: w 360,
        // h 640, 0.05 gives a border of 18. With a ratio of 0.5625, the video height is 324/0.5625
        // = 576, so padY = (640-576)/2 = 32 and the result is {18, 32, 18, 32}.
        int border = (int) (minSide * borderPercent);
        int padX, padY;

        if (orientation != 2) {
            padX = border;
            // Clamped at 0, so a video taller than the space gives no vertical padding rather than
            // a negative value.
            padY = (int) Math.max((h - (w - border - border) / videoRatio) / 2.0F, 0.0F);
        } else {
            // In landscape the video height is fixed by the border and the leftover width is split
            // evenly between the two sides.
            padX = (int) Math.max((w - (h - border - border) * videoRatio) / 2.0F, 0.0F);
            padY = border;
        }

        // Horizontal and vertical padding, repeated for both sides
        return new int[]{padX, padY, padX, padY};
    }
}
