/*
 * Reads one integer flag from JSON and turns it into a per-ad value through static helpers that
 * take the config from the ad model. getCompareFlag separately reports whether a chosen video of
 * the ad is wider than it is tall.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import com.bytedance.sdk.component.utils.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告标志位配置
 * 从 JSON 读取标志位，并按广告返回有效值。
 */
public class AdOrderConfig {

    private int enabledFlag = 0;

    public AdOrderConfig(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        enabledFlag = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 239), 0);
    }

    private static AdOrderConfig getConfig(final AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getAdSettings();
    }


    public void writeToJson(final JSONObject jsonObject) {
        try {
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 157), enabledFlag);
        } catch (final JSONException e) {
            SdkLogger.e(e);
        }
    }

    /**
     * Returns 0 when the ad or its settings are missing or the stored flag lies outside 0 to 1.
     * Otherwise an empty app id forces 1 unless the ad is a banner type, and in all other cases
     * the stored flag is returned.
     */
    public static int getFlag(final AdModel adModel) {
        final AdOrderConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }

        if (config.enabledFlag < 0 || config.enabledFlag > 1) {
            return 0;
        }

        if (TextUtils.isEmpty(SdkContext.getInstance().getAppId())
                && !AdModelUtils.isBannerType(adModel)) {
            return 1;
        }

        return config.enabledFlag;
    }

    /**
     * Splits the resolution and parses its first two parts as width and height: 1280 by 720 gives
     * 1, while 720 by 1280 or a square gives 0. Missing video info, an empty resolution, fewer
     * than two parts or a parse failure give 0.
     */
    public static int getCompareFlag(AdModel adModel, int adVideoIndex) {
        com.bykv.vk.openvk.component.video.api.model.VideoInfo videoInfo = VideoMeta.copyVideoInfo(adModel,
                adVideoIndex);

        String resolution = null;
        if (videoInfo != null) {
            resolution = videoInfo.getResolution();
        }

        try {
            if (TextUtils.isEmpty(resolution)) {
                return 0;
            }

            String[] widthHeightArray = resolution.split(StringDecoder.decryptString(new byte[]{}, 209));
            if (widthHeightArray.length < 2) {
                return 0;
            }

            int videoWidth = Integer.parseInt(widthHeightArray[0]);
            int videoHeight = Integer.parseInt(widthHeightArray[1]);
            int compareValue = 0;
            if (videoWidth > videoHeight) {
                compareValue = 1;
            }
            return compareValue;

        } catch (Exception e) {
            return 0;
        }
    }


}
