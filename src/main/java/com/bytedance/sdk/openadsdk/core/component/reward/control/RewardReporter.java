/*
 * Sends analytics events for a reward-video activity. A one-time bind stores the ad model, request
 * id and content view. Later calls send click, video-end, endcard, progress, playable and error
 * events through AdReporter or a ReportEvent builder. Most senders build an extra JSONObject up
 * front, enriched with the activity's reward tracker state by appendAdInfo. They then insert it
 * from a JsonCallback that first decorates it with the bound ad model. Clicks enter through
 * onViewClick, which maps a view id to a tagged event and then tries a show report. Calls made
 * before bind see a null model and request id.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.os.Bundle;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.report2.ReportEvent;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.stats.AdEventDecorator;

import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardReporter {
    /**
     * Supplies the video controller, reward tracker, report extra and detail-report switch that
     * the report methods read.
     */
    private final TTBaseVideoActivity activity;
    private AdModel adModel;
    private String requestId;
    /**
     * Set by the first bind and never cleared, so the stored model, request id and view cannot be
     * replaced afterwards.
     */
    private boolean bound = false;
    private View rootView;

    public RewardReporter(TTBaseVideoActivity reference) {
        this.activity = reference;
    }

    /**
     * adModel 为空或 getFetchLimit 不为 1 时返回 true
     */
    private boolean isAdInvalid() {
        if (adModel == null) {
            return true;
        } else {
            // Only a fetch limit of exactly 1 counts as valid, so both 0 and 2 make reportClick
            // return early.
            return AdConfig2.getFetchLimit(adModel) != 1;
        }
    }

    /**
     * Lets the anonymous callbacks read the bound model at the moment they run.
     */
    public static AdModel getAdModel(RewardReporter reporter) {
        return reporter.adModel;
    }

    /**
     * 只绑定一次，之后的调用会被忽略
     *
     * @param adModel     广告模型
     * @param requestId   请求ID
     * @param contentView 广告素材显示时的ContentView
     */
    public void bind(AdModel adModel, String requestId, View contentView) {
        // A second call returns here even with different arguments. Nulls passed in the first call
        // are stored as they are and still lock out later binds.
        if (bound) return;
        bound = true;
        this.adModel = adModel;
        this.requestId = requestId;
        this.rootView = contentView;
    }


    @DungeonFlag
    private void reportClick(View view, ClickInfo info) {
        // Nothing is reported unless a model with fetch limit 1 is bound and a view is given.
        if (isAdInvalid() || adModel == null) return;
        if (view == null) return;

        int viewId = view.getId();
        // These are the ids handleClick maps, plus 2114387836, for which handleClick sends no
        // event of its own. Any other view id sends nothing here.
        if (viewId == 2114387615 || viewId == 2114387636
                || viewId == 2114387881 || viewId == 2114387799
                || viewId == 2114387655 || viewId == 2114387931
                || viewId == 2114387964 || viewId == 2114387836
                || viewId == 2114387648 || viewId == 2114387870) {
            int density = ScreenUtils2.getDensityDpi(SdkContext.getContext());
            float scale = ScreenUtils2.getDensity(SdkContext.getContext());
            float scaledDensity = ScreenUtils2.getScaledDensity(SdkContext.getContext());
            // Position and size come from the rootView captured at bind, with null views used for
            // the frame and padding slots. The delay holds the current time, and the scene id is 1
            // when the SDK manager is enabled, otherwise 2.
            AdDisplayInfo displayInfo = new AdDisplayInfo.Builder()
                    .setRepeatIndex(info.getRepeatIndex())
                    .setMinCount(info.getMinCount())
                    .setMaxCount(info.getMaxCount())
                    .setRotation(info.getRotation())
                    .setDelayMs(System.currentTimeMillis())
                    .setTimeoutMs(0L)
                    .setMarginSizes(ScreenUtils2.getVisibleViewLocation(rootView))
                    .setFrameRanges(ScreenUtils2.getVisibleViewLocation((View) null))
                    .setSizeRange(ScreenUtils2.getViewSize(rootView))
                    .setPaddingSizes(ScreenUtils2.getViewSize((View) null))
                    .setUrlText(info.getActionUrl())
                    .setExtraText(info.getExtraText())
                    .setLabelText(info.getLabelText())
                    .setDescText(info.getDescText())
                    .setSceneId(AdSdkManager.getInstance().isEnabled() ? 1 : 2)
                    .setSizeType(density)
                    .setScaleY(scale)
                    .setScaleX(scaledDensity)
                    .build();
            // Sends with the activity's current report extra and the fixed trailing arguments -1
            // and false.
            AdReporter.reportAdShow(StringDecoder.decryptString(new byte[]{}, 154), adModel, displayInfo, requestId, true, activity.getReportExtra(), -1, false);
        }
    }

    @DungeonFlag
    private void handleClick(View view, ClickInfo info) {
        // A null view sends neither the tagged event nor the click report.
        if (view == null) return;
        if (view.getId() == 2114387615) {
            reportEvent(StringDecoder.decryptString(new byte[]{}, 128), null);
        } else if (view.getId() == 2114387636) {
            reportEvent(Base64Decryptor.decodeString(new byte[]{}, 232), null);
        } else if (view.getId() == 2114387881) {
            reportEvent(StringDecoder.decryptString(new byte[]{}, 248), null);
        } else if (view.getId() == 2114387799) {
            reportEvent(Base64Decryptor.decodeString(new byte[]{}, 64), null);
        } else if (view.getId() == 2114387655 || view.getId() == 2114387931 || view.getId() == 2114387964) {
            reportEvent(StringDecoder.decryptString(new byte[]{}, 31), buildPlayInfo());
        } else if (view.getId() == 2114387648) {
            reportEvent(Base64Decryptor.decodeString(new byte[]{}, 161), buildPlayInfo());
        } else if (view.getId() == 2114387870) {
            reportEvent(Base64Decryptor.decodeString(new byte[]{}, 225), buildPlayInfo());
        }
        // Runs after every branch, including ids that matched none. reportClick applies its own id
        // and validity filters.
        reportClick(view, info);
    }

    /**
     * 创建播放信息的JSON，出错时返回 null 或已填充部分的对象
     */
    @DungeonFlag
    public JSONObject buildPlayInfo() {
        // Play time and count are read before the object is created. A failure there therefore
        // returns null rather than an empty object.
        JSONObject jsonObject = null;
        try {
            long playTime = activity.getVideoController().getPlayTime();
            int playCount = activity.getVideoController().getPlayCount();
            jsonObject = new JSONObject();
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 45), playTime);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 43), playCount);
        } catch (Throwable e) {
        }
        return jsonObject;
    }

    /**
     * 追加广告的相关信息
     *
     * @param value 传入一个拼接信息
     * @return 追加后的同一个对象，传入 null 时返回 null
     */
    public JSONObject appendAdInfo(JSONObject value) {
        if (value == null) {
            return null;
        }
        try {
            // With no tracker, the object is returned unchanged.
            if (activity.getRewardTracker() != null) {
                value.put(Base64Decryptor.decodeString(new byte[]{}, 10), activity.getRewardTracker().getState());
                activity.getRewardTracker().appendTo(value);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return value;
    }

    /**
     * 追加广告信息
     *
     * @param value 传入一个拼接的Map
     */
    public void appendAdInfo(Map<String, Object> value) {
        // Unlike the JSON overload, exceptions from the tracker are not caught here and reach the
        // caller.
        if (value == null) return;
        if (activity.getRewardTracker() != null) {
            value.put(StringDecoder.decryptString(new byte[]{}, 31), activity.getRewardTracker().getState());
            activity.getRewardTracker().appendTo(value);
        }
    }

    public void reportVideoEnd() {
        // The tracker state is captured when this method runs. Decoration and insertion wait until
        // AdReporter invokes the callback.
        JSONObject extra = appendAdInfo(new JSONObject());
        AdReporter.sendEvent(adModel, requestId, Base64Decryptor.decodeString(new byte[]{}, 242), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                // Decorating mutates extra in place before it is stored in the event data.
                AdEventDecorator.decorate(extra, getAdModel(RewardReporter.this));
                data.put(StringDecoder.decryptString(new byte[]{}, 213), extra);
            }
        });
    }

    public void reportEndcard() {
        // Same pattern as reportVideoEnd, with its own event tag and data key.
        JSONObject extra = appendAdInfo(new JSONObject());
        AdReporter.sendEvent(adModel, requestId, Base64Decryptor.decodeString(new byte[]{}, 71), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                AdEventDecorator.decorate(extra, getAdModel(RewardReporter.this));
                data.put(StringDecoder.decryptString(new byte[]{}, 138), extra);
            }
        });
    }

    /**
     * 播放进度的单独上报
     *
     * @param isLooping     决定使用哪个事件标签
     * @param currentSecond 播放进度
     * @param eventTime     事件时间
     */
    public void reportProgress(boolean isLooping, int currentSecond, long eventTime) {
        // Dereferences adModel directly, so calling this before a non-null bind throws. isLooping
        // selects one of two tags, and the enriched extra goes to ReportCallback together with the
        // progress and time.
        new ReportEvent.Builder()
                .setTimeout(adModel.getUniqueKey())
                .setSource(requestId)
                .setTag(isLooping ? StringDecoder.decryptString(new byte[]{}, 182) : StringDecoder.decryptString(new byte[]{}, 35))
                .setSlotId(adModel.getLandingPageUrl())
                .report(new ReportCallback(currentSecond, eventTime, appendAdInfo(new JSONObject())));
    }

    public void reportPlayableEvent() {
        // Same capture-then-decorate pattern as the other senders, under the playable event tag.
        JSONObject extra = appendAdInfo(new JSONObject());
        AdReporter.sendEvent(adModel, requestId, StringDecoder.decryptString(new byte[]{}, 200), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                AdEventDecorator.decorate(extra, getAdModel(RewardReporter.this));
                data.put(Base64Decryptor.decodeString(new byte[]{}, 120), extra);
            }
        });
    }

    /**
     * 从Bundle中读取数据并上报
     * @param bundle 包含相关数据的Bundle
     */
    public void reportPlayableStatus(Bundle bundle) {
        // Missing keys fall back to the Bundle defaults: 0 for ints, false for booleans and null
        // for the string.
        int code = bundle.getInt(Base64Decryptor.decodeString(new byte[]{}, 34));
        boolean primaryFlag = bundle.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 184));
        int extraCode = bundle.getInt(Base64Decryptor.decodeString(new byte[]{}, 223));
        String message = bundle.getString(Base64Decryptor.decodeString(new byte[]{}, 124));
        boolean secondaryFlag = bundle.getBoolean(StringDecoder.decryptString(new byte[]{}, 36));
        String tag;
        // The primary flag alone decides which event tag is sent. The secondary flag only appears
        // inside the details.
        if (primaryFlag) {
            tag = StringDecoder.decryptString(new byte[]{}, 144);
        } else {
            tag = StringDecoder.decryptString(new byte[]{}, 121);
        }
        JSONObject extra = new JSONObject();
        JSONObject details = new JSONObject();
        // The details are nested under one key of extra. If a put fails, extra may stay empty and
        // only the message is logged.
        try {
            details.put(Base64Decryptor.decodeString(new byte[]{}, 195), primaryFlag);
            details.put(StringDecoder.decryptString(new byte[]{}, 165), secondaryFlag);
            details.put(Base64Decryptor.decodeString(new byte[]{}, 169), code);
            details.put(StringDecoder.decryptString(new byte[]{}, 46), extraCode);
            details.put(Base64Decryptor.decodeString(new byte[]{}, 137), message);
            extra.put(Base64Decryptor.decodeString(new byte[]{}, 252), details);
        } catch (Exception e) {
            Logger2.logMessage(StringDecoder.decryptString(new byte[]{}, 28), e.getMessage());
        }
        AdReporter.sendEvent(adModel, requestId, tag, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                AdEventDecorator.decorate(extra, getAdModel(RewardReporter.this));
                // Here appendAdInfo runs inside the callback, after decoration. The tracker state
                // is therefore read at send time, not when this method was called.
                data.put(Base64Decryptor.decodeString(new byte[]{}, 130), appendAdInfo(extra));
            }
        });
    }

    /**
     * 单独的错误上报
     * @param tag 需要上报的事件标签
     * @param type 错误类型
     * @param message 错误信息
     */
    public void reportError(String tag, int type, String message) {
        // The tracker state is added now and again in the callback. The second put replaces the
        // first with the state at send time.
        JSONObject extra = appendAdInfo(new JSONObject());
        try {
            extra.put(StringDecoder.decryptString(new byte[]{}, 245), type);
            extra.put(Base64Decryptor.decodeString(new byte[]{}, 203), message);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        AdReporter.sendEvent(adModel, requestId, tag, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                AdEventDecorator.decorate(extra, getAdModel(RewardReporter.this));
                data.put(StringDecoder.decryptString(new byte[]{}, 18), appendAdInfo(extra));
            }
        });
    }

    /**
     * Any exception from the click handling is swallowed and logged, so a failing report never
     * reaches the view's click listener.
     */
    public void onViewClick(View view, ClickInfo clickInfo) {
        try {
            handleClick(view, clickInfo);
        } catch (Exception e) {
            Logger2.logMessage(StringDecoder.decryptString(new byte[]{}, 234), Base64Decryptor.decodeString(new byte[]{}, 64) + e.getMessage());
        }
    }

    public void reportEvent(String event, JSONObject data) {
        // The payload is passed only when the activity enables detail reporting. Otherwise null is
        // sent, and the play info that handleClick built is dropped.
        AdReporter.sendJsonEvent(adModel, requestId, event, (activity.isDetailReportEnabled()) ? data : null);
    }


    /**
     * Carries the progress, event time and extra from reportProgress until the ReportEvent builder
     * invokes call.
     */
    public static class ReportCallback implements JsonCallback {
        private final int progress;
        private final long eventTime;
        private final JSONObject extra;

        public ReportCallback(int progress, long eventTime, JSONObject extra) {
            this.progress = progress;
            this.eventTime = eventTime;
            this.extra = extra;
        }

        @Override
        public void call(JSONObject map) throws JSONException {
            JSONObject data = extra;
            // A null extra, such as one from a failed enrichment, is replaced so the progress
            // fields are still sent.
            if (data == null) {
                data = new JSONObject();
            }
            // The fields are written into the stored extra object itself, so repeated calls
            // overwrite the same keys.
            data.put(Base64Decryptor.decodeString(new byte[]{}, 235), progress);
            data.put(StringDecoder.decryptString(new byte[]{}, 9), eventTime);
            // The data is attached as a JSON string, not as a nested object.
            map.put(Base64Decryptor.decodeString(new byte[]{}, 132), data.toString());
        }
    }
}
