/*
 * Supplies reward-prompt content as a JSON description and builds no widget of its own.
 * showRewardHint passes straight to the inherited showDialog. describe packs templateId, nameTag
 * and extraParams into one JSON object string.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.dialog.prompt;

import android.app.Activity;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRewardHint extends AdLoader {
    public JsonRewardHint(Activity activity, AdModel adModel, TrackingInfo trackingInfo) {
        super(activity, adModel, trackingInfo);
    }

    @Override
    public ShowResult showRewardHint(RewardCallback callback) {
        return showDialog(callback);
    }

    @Override
    public boolean hasRequiredInfo() {
        // Both values must be non-empty; extraParams is not checked here.
        return !TextUtils.isEmpty(templateId) && !TextUtils.isEmpty(nameTag);
    }

    @Override
    public String describe() {
        JSONObject json = new JSONObject();
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 223), this.templateId);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 241), this.nameTag);
            json.put(StringDecoder.decryptString(new byte[]{}, 53), this.extraParams);
        } catch (JSONException e) {
            // The exception is logged and the keys already added are still serialized, so describe
            // returns a string rather than throwing.
            Logger2.logThrowable(e);
        }
        return json.toString();
    }

    @Override
    public float getWidthRatio() {
        // Constant overrides of base-class values: three quarters width and layout type 1.
        return 0.75f;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }
}
