/*
 * Acts as one link in a chain of ActionHandlers and first asks LiveStateManager to grant a reward
 * for the ad. A result of 1 or 2 claims the action, fires the report tracker held in extras and
 * stops the chain; any other result passes params straight to nextHandler. The reward callback,
 * when invoked, also tries nextHandler and dispatches extras to the listener if that handler is
 * missing or declines.
 */
package com.bytedance.sdk.openadsdk.core.ad.request.handler;

import com.bytedance.sdk.component.dispatch.callback.ResultCallback;
import com.bytedance.sdk.openadsdk.core.ad.request.action.ActionHandler;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.live.ad.RewardCallback;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder;
import com.bytedance.sdk.openadsdk.core.shield.check.guard.ReportTracker;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class RewardHandler implements ActionHandler {

    private ActionHandler nextHandler;
    private AdModel adInfo;
    private ResultCallback listener;
    private String adTag;
    private Map<String, Object> extras;


    public RewardHandler(ActionHandler nextHandler, AdModel adInfo, ResultCallback listener, Map<String, Object> extras, String adTag) {
        this.adInfo = adInfo;
        this.nextHandler = nextHandler;
        this.listener = listener;
        this.extras = extras;
        this.adTag = adTag;
    }

    @Override
    public boolean handle(Map<String, Object> params) {
        int handleResult = LiveStateManager.getInstance().requestReward(adInfo, new RewardCallback() {
            @Override
            public void onResult(int type) {
                // A null nextHandler counts as not handled, so the listener receives extras.
                boolean isContinue = nextHandler != null && nextHandler.handle(params);
                if (!isContinue) {
                    listener.dispatch(extras);
                }
            }
        }, adTag);

        if (handleResult == 1 || handleResult == 2) {
            notifyReward();
            return true;
        }
        // With no next handler the action is left unhandled.
        return nextHandler != null ? nextHandler.handle(params) : false;
    }

    private void notifyReward() {
        if (extras != null) {
            Object reportHandler = extras.get(Base64Decryptor.decodeString(new byte[]{}, 5));
            Object extTrackObject = extras.get(Base64Decryptor.decodeString(new byte[]{}, 203));
            // The tracker only runs when the extras entry is an AdComponentHolder holding a
            // ReportTracker; otherwise nothing is reported.
            if (reportHandler != null && reportHandler instanceof AdComponentHolder) {
                AdComponentHolder holder = (AdComponentHolder) reportHandler;
                ReportTracker reportTracker = holder.getComponent(ReportTracker.class);
                if (reportTracker != null) {
                    // A missing or non-Map tracking entry is replaced by an empty map, so filter
                    // always gets a map.
                    Map<String, Object> extraInfo = (extTrackObject != null && extTrackObject instanceof Map) ? (Map<String, Object>) extTrackObject : new HashMap<>();
                    reportTracker.filter(extraInfo, holder);
                }
            }
        }
    }

}
