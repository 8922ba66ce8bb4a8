/*
 * Type 4 reward dialog strategy that is valid only while the inherited enabled flag is set. It
 * binds one fixed key/value pair into the template and is scaled to 0.85 through the inherited
 * showDialog flow.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SkipStrategy extends RewardStrategy {

    public SkipStrategy(Activity activity, AdModel rewardInfo, TrackingInfo adItem) {
        super(activity, rewardInfo, adItem);
    }

    @Override
    public ShowResult show(RewardCallback callback) {
        return showDialog(callback);
    }

    @Override
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both key and value are constants, so the bound JSON is the same on every call.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 182));
        } catch (JSONException e) {
            Logger2.logError(e);
        }
        return jsonObject.toString();
    }

    @Override
    public boolean isValid() {
        return enabled;
    }

    @Override
    public float getRatio() {
        return 0.85f;
    }

    @Override
    public int getType() {
        return 4;
    }
}
