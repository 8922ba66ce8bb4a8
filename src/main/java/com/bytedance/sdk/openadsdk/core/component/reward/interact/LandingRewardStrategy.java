/*
 * Reward strategy of type 1. It leaves display to the inherited showDialog and reports a width
 * ratio of 0.75. Its description is a JSON object of three entries, one of which holds the reward
 * amount.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class LandingRewardStrategy extends RewardStrategy {

    public LandingRewardStrategy(Activity activity, AdModel adModel, TrackingInfo trackingInfo) {
        super(activity, adModel, trackingInfo);
    }

    @Override
    public ShowResult show(RewardCallback rewardCallback) {
        return showDialog(rewardCallback);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getDescription() {
        JSONObject result = new JSONObject();
        // If put throws, the exception is logged and the entries added so far are kept; the
        // object's string, possibly "{}", is still returned.
        try {
            String key1 = StringDecoder.decryptString(new byte[]{}, 104);
            String val1 = Base64Decryptor.decodeString(new byte[]{}, 102);
            result.put(key1, val1);
            String key2 = Base64Decryptor.decodeString(new byte[]{}, 5);
            // The amount goes in as a number, not as text.
            result.put(key2, rewardAmount);
            String key3 = StringDecoder.decryptString(new byte[]{}, 137);
            String val3 = Base64Decryptor.decodeString(new byte[]{}, 33);
            result.put(key3, val3);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        return result.toString();
    }

    @Override
    public float getWidthRatio() {
        return 0.75F;
    }
}
