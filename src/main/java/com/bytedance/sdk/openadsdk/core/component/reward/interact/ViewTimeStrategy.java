/*
 * Type 6 reward dialog strategy configured from a nested object in the tracking item's extras: a
 * required count, a required duration and two optional texts. It shows through the inherited
 * showDialog flow at ratio 0.55 and is valid only when count and duration are both non-zero. Its
 * toJson() builds a title from whichever texts are present.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewTimeStrategy extends RewardStrategy {

    private int requiredCount;

    private int requiredDuration;

    private String primaryText;

    private String secondaryText;

    public ViewTimeStrategy(Activity activity, AdModel rewardInfo, TrackingInfo adItem) {
        super(activity, rewardInfo, adItem);
        // Requires a non-null adItem; missing extras or config leave count and duration at 0 and
        // the texts null, which isValid() rejects.
        JSONObject extras = adItem.getExtras();
        if (extras != null) {
            JSONObject configObject = extras.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 64));
            if (configObject != null) {
                requiredCount = configObject.optInt(StringDecoder.decode(new byte[]{}, 104));
                requiredDuration = configObject.optInt(StringDecoder.decode(new byte[]{}, 235));
                primaryText = configObject.optString(Base64Decryptor.decrypt(new byte[]{}, 9));
                secondaryText = configObject.optString(StringDecoder.decode(new byte[]{}, 68));
            }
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
            jsonObject.put(Base64Decryptor.decrypt(new byte[]{}, 138), requiredCount);
            // The duration sits between two constant fragments, so a duration of 30 becomes prefix
            // + "30" + suffix.
            jsonObject.put(Base64Decryptor.decrypt(new byte[]{}, 45),
                    Base64Decryptor.decrypt(new byte[]{}, 61) + requiredDuration + StringDecoder.decode(new byte[]{}, 132));
            String title;
            // There are four cases: neither text gives a constant title, a single text gets its
            // own prefix, and both texts are joined with a prefix and a separator;
            // TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(primaryText)) {
                if (TextUtils.isEmpty(secondaryText)) {
                    title = Base64Decryptor.decrypt(new byte[]{}, 167);
                } else {
                    title = StringDecoder.decode(new byte[]{}, 1) + secondaryText;
                }
            } else {
                if (TextUtils.isEmpty(secondaryText)) {
                    title = StringDecoder.decode(new byte[]{}, 203) + primaryText;
                } else {
                    title = Base64Decryptor.decrypt(new byte[]{}, 147) + primaryText
                            + StringDecoder.decode(new byte[]{}, 83) + secondaryText;
                }
            }
            // A null primaryText leaves this key out, since JSONObject.put with a null value
            // removes the key.
            jsonObject.put(Base64Decryptor.decrypt(new byte[]{}, 129), primaryText);
            jsonObject.put(Base64Decryptor.decrypt(new byte[]{}, 43), title);
        } catch (JSONException e) {
            Logger2.logError(e);
        }
        return jsonObject.toString();
    }

    @Override
    public boolean isValid() {
        // A zero count or zero duration, including values absent from the config, blocks the show.
        if (requiredCount == 0) {
            return false;
        }
        return requiredDuration != 0;
    }

    @Override
    public float getRatio() {
        return 0.55f;
    }

    @Override
    public int getType() {
        return 6;
    }
}
