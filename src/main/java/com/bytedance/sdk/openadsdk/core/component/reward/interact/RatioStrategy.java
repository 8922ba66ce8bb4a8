/*
 * Type 5 reward dialog strategy driven by one text value taken from the reward info's ad callback
 * object. It shows through the inherited showDialog flow, binds that text plus a numeric flag as
 * JSON into the template, and scales the dialog content to 0.6.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdTemplate2;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class RatioStrategy extends RewardStrategy {

    /**
     * Stays null when the reward info has no ad callback object, and isValid() then rejects this
     * strategy.
     */
    private String ratioText;

    public RatioStrategy(Activity activity, AdModel rewardInfo, TrackingInfo adItem) {
        super(activity, rewardInfo, adItem);
        AdTemplate2 adCallback = rewardInfo.getAdCallback();
        if (adCallback != null) {
            ratioText = adCallback.getText();
        }
    }

    @Override
    public ShowResult show(RewardCallback callback) {
        return showDialog(callback);
    }

    @Override
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 63), ratioText);

            boolean isNumber = false;
            try {
                // True only for text that parses to a non-zero double: "1.5" gives true, "0" gives
                // false, and "abc" throws, is caught and leaves false.
                isNumber = ratioText != null && Double.parseDouble(ratioText) != 0;
            } catch (NumberFormatException ignored) {
            }
            jsonObject.put(Base64Decryptor.decrypt(new byte[]{}, 255), isNumber);
        } catch (JSONException e) {
            Logger2.logError(e);
        }
        return jsonObject.toString();
    }

    @Override
    public boolean isValid() {
        if (ratioText == null) {
            return false;
        }
        // Text equal to this decoded value is rejected in the same way as null or empty text.
        if (ratioText.equals(Base64Decryptor.decrypt(new byte[]{}, 152))) {
            return false;
        }
        return !TextUtils.isEmpty(ratioText);
    }

    @Override
    public float getRatio() {
        return 0.6f;
    }

    @Override
    public int getType() {
        return 5;
    }
}
