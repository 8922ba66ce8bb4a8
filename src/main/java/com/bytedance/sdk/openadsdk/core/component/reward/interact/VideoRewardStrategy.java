/*
 * Reward strategy of type 2. It leaves display to the inherited showDialog and reports a width
 * ratio of 0.75. Its description is a JSON object of four entries: a composed amount string, the
 * count, the name and the raw amount. isAvailable allows it only when auto-play is on, the count
 * parses to a non-zero integer and the name is non-empty.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRewardStrategy extends RewardStrategy {

    public VideoRewardStrategy(Activity activity, AdModel adModel, TrackingInfo trackingInfo) {
        super(activity, adModel, trackingInfo);
    }

    @Override
    public ShowResult show(RewardCallback rewardCallback) {
        return showDialog(rewardCallback);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getDescription() {
        JSONObject result = new JSONObject();
        try {
            String v1 = Base64Decryptor.decodeString(new byte[]{}, 230);
            String v2 = StringDecoder.decryptString(new byte[]{}, 78);
            String v3 = StringDecoder.decryptString(new byte[]{}, 199);
            // The amount is wrapped between two fixed pieces; for example, amount 5 gives the
            // first piece, then "5", then the second piece.
            result.put(v1, new StringBuilder(v2).append(rewardAmount).append(v3).toString());
            String v4 = StringDecoder.decryptString(new byte[]{}, 240);
            // Count and name are stored as the strings held by the base class.
            result.put(v4, rewardCount);
            String v5 = Base64Decryptor.decodeString(new byte[]{}, 162);
            result.put(v5, rewardName);
            String v6 = Base64Decryptor.decodeString(new byte[]{}, 185);
            result.put(v6, rewardAmount);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        return result.toString();
    }

    @Override
    public float getWidthRatio() {
        return 0.75F;
    }

    @Override
    public boolean isAvailable() {
        if (!AdSettings.isAutoPlay(adModel)) {
            return false;
        }
        // The reward count must be a non-zero number
        try {
            // parseInt throws on null, empty, non-numeric or out-of-range text, and that path
            // returns false. "3" and "-2" pass, while "0" and "abc" fail.
            int count = Integer.parseInt(rewardCount);
            if (count == 0) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        // After the numeric check passes, the name still has to be non-empty.
        return !TextUtils.isEmpty(rewardCount) && !TextUtils.isEmpty(rewardName);
    }
}
