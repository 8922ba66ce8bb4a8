/*
 * Picks the reward dialog to show: it reads the tracking item list from settings, builds a
 * strategy for each item by type, copies its own configuration into it and returns the first
 * successful show. It also answers toJson() by adding the page tag to the last built strategy's
 * JSON, and forwards override JSON to that strategy.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class StrategySelector extends RewardStrategy {

    /**
     * Holds the strategy built for the latest item tried, and keeps it after show() returns so
     * toJson() and setOverrideJson() can reach it.
     */
    public RewardStrategy strategy;

    public StrategySelector(Activity activity, AdModel rewardInfo) {
        super(activity, rewardInfo);
    }

    @Override
    public ShowResult show(RewardCallback callback) {
        ArrayList<TrackingInfo> items = AdSettings.getItemList(rewardInfo);
        if (items == null) {
            return new ShowResult(false, 0, "");
        }
        for (TrackingInfo info : items) {
            // Codes 4, 5 and 6 match the getType() values of SkipStrategy, RatioStrategy and
            // ViewTimeStrategy.
            switch (info.getType()) {
                case 1:
                    strategy = new LandingRewardStrategy(activity, rewardInfo, info);
                    break;
                case 2:
                    strategy = new VideoRewardStrategy(activity, rewardInfo, info);
                    break;
                case 3:
                    strategy = new TimedRewardController(activity, rewardInfo, info);
                    break;
                case 4:
                    strategy = new SkipStrategy(activity, rewardInfo, info);
                    break;
                case 5:
                    strategy = new RatioStrategy(activity, rewardInfo, info);
                    break;
                case 6:
                    strategy = new ViewTimeStrategy(activity, rewardInfo, info);
                    break;
            }

            if (strategy != null) {
                // Settings are copied into the child before its show() so it renders with this
                // selector's flags, tags, params and JSON.
                strategy.setMuted(muted);
                strategy.setAutoPlay(autoPlay);
                strategy.setOverrideJson(configJson);
                strategy.setOverrideJson(extraJson);
                strategy.setNameTag(nameTag);
                strategy.setTemplateId(templateId);
                strategy.setEnabled(enabled);
                strategy.setTemplateId(pageTag);
                strategy.mergeParams(extraParams);
                strategy.setOverrideJson(resolveJson());

                ShowResult item = strategy.show(callback);
                // A failed show moves on to the next item; the selector fails only when the list
                // is null or no item's show succeeds.
                if (item.isSuccess()) {
                    return item;
                }
            }
        }
        return new ShowResult(false, 0, "");
    }

    @Override
    public String toJson() {
        if (strategy == null) {
            return null;
        }
        String json = strategy.toJson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Adds pageTag to the child's JSON; if that JSON cannot be parsed, it is returned
            // unchanged.
            jsonObject.put(Base64Decryptor.decrypt(new byte[]{}, 116), pageTag);
            json = jsonObject.toString();
        } catch (JSONException e) {
            // ignore
        }
        return json;
    }

    @Override
    public void setOverrideJson(String extraJson) {
        super.setOverrideJson(extraJson);
        // Before show() has built a strategy, only this selector keeps the value.
        if (strategy == null) {
            return;
        }
        strategy.setOverrideJson(extraJson);
    }
}
