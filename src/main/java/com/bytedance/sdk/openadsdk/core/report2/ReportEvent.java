/*
 * Builds one reporting event as a JSON payload and hands it to the upload pipeline. Builder
 * collects strings, extras and a callback. report checks a per-tag switch, constructs the event,
 * passes its payload object to a handler, then gives the event to SdkInitializer.reportEvent. The
 * payload is filled lazily: buildPayload writes fixed fields and extras, runs the callback and
 * appends a nested sequence object, guarded by the reported flag. buildReport then adds a nested
 * JSON string of parameter, live-state and flag values. Each event carries a process-wide
 * increasing sequence number and its creation time for ReportItem.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.event.upload.cache.entry.ReportItem;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.hs.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.status.StatusProvider;
import com.bytedance.sdk.openadsdk.core.upload.ConfigSwitch;
import com.bytedance.sdk.openadsdk.core.upload.SdkInitializer;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.monitor.payload.DefaultPayloadHandler;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.monitor.payload.PayloadHandler;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEvent implements ReportItem {
    /**
     * Shared by all events. incrementAndGet from 0 makes the first number 1, so a sequenceId of 0
     * means none was assigned, and fillExtras then does nothing.
     */
    private static final AtomicLong idCounter = new AtomicLong(0L);
    public final JSONObject payload;
    private String tag;
    private long createTime;
    private long sequenceId;
    private JSONObject extras = new JSONObject();
    /**
     * Set only after buildPayload completes without error; until then every call refills the
     * payload and runs the callback again.
     */
    private AtomicBoolean reported = new AtomicBoolean(false);
    private JsonCallback callback;
    private String slotId;
    private String source;
    private String type;
    private String timeout;
    private String extraInfo;
    public final String requestId;

    /**
     * Copies the builder's values but leaves the payload empty until buildPayload runs.
     */
    public ReportEvent(Builder builder) {
        // A null or empty request id from the builder is replaced by a random UUID, so requestId
        // is never empty.
        this.requestId = TextUtils.isEmpty(Builder.getRequestId(builder)) ? UUID.randomUUID().toString() : Builder.getRequestId(builder);
        callback = Builder.getCallback(builder);
        slotId = Builder.getSlotId(builder);
        source = Builder.getSource(builder);
        tag = Builder.getTag(builder);
        if (TextUtils.isEmpty(Builder.getType(builder))) {
            type = Base64Decryptor.decodeString(new byte[]{}, 64);
        } else {
            type = Builder.getType(builder);
        }
        timeout = Builder.getTimeout(builder);
        extraInfo = Builder.getExtraInfo(builder);
        // Without builder extras, a new empty object is created and also stored back into the
        // builder by attachExtras, so the builder and event then share one extras object.
        extras = Builder.attachExtras(builder, Builder.getExtras(builder) != null ? Builder.getExtras(builder) : new JSONObject());
        createTime = System.currentTimeMillis();
        payload = new JSONObject();
        try {
            // A failure here is only logged and leaves sequenceId at 0.
            assignSequence();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public static final class Builder {
        private String slotId;
        private String source;
        private String tag;
        private String type;
        private String timeout;
        private String extraInfo;
        private JsonCallback callback;
        private PayloadHandler listener;
        private JSONObject extras;
        private String requestId;

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static String getExtraInfo(Builder builder) {
            return builder.extraInfo;
        }

        public static String getSlotId(Builder builder) {
            return builder.slotId;
        }

        public static String getSource(Builder builder) {
            return builder.source;
        }

        public static String getType(Builder builder) {
            return builder.type;
        }

        public static String getRequestId(Builder builder) {
            return builder.requestId;
        }

        public static JsonCallback getCallback(Builder builder) {
            return builder.callback;
        }

        public static String getTimeout(Builder builder) {
            return builder.timeout;
        }

        public static JSONObject getExtras(Builder builder) {
            return builder.extras;
        }

        public static JSONObject attachExtras(Builder builder, JSONObject extras) {
            builder.extras = extras;
            return extras;
        }

        public Builder setTimeout(String str) {
            this.timeout = str;
            return this;
        }

        public Builder setType(String str) {
            this.type = str;
            return this;
        }

        public Builder setSlotId(String str) {
            this.slotId = str;
            return this;
        }

        public Builder setTag(String str) {
            this.tag = str;
            return this;
        }

        public Builder setExtraInfo(String str) {
            this.extraInfo = str;
            return this;
        }

        public Builder setSource(String str) {
            this.source = str;
            return this;
        }

        /**
         * A null argument is ignored and keeps any earlier extras.
         */
        public Builder setExtras(JSONObject extras) {
            if (extras == null) {
                return this;
            }
            this.extras = extras;
            return this;
        }

        public void report(JsonCallback jsonCallback) {
            // When the switch for this tag is off, returns before storing the callback or creating
            // an event.
            if (!ConfigSwitch.isSwitchOn(this.tag, 1d)) {
                return;
            }

            // Stored on the builder because the constructor reads the callback from there.
            this.callback = jsonCallback;
            final ReportEvent reportEvent = new ReportEvent(this);
            try {
                // The handler receives the payload object before buildPayload has filled it; the
                // same object is filled in place later. A handler error is logged and does not
                // stop the hand-off below.
                if (listener != null) {
                    listener.handle(reportEvent.payload);
                } else {
                    DefaultPayloadHandler defaultHandler = new DefaultPayloadHandler();
                    defaultHandler.handle(reportEvent.payload);
                }
            } catch (Throwable e) {
                Logger2.logError(StringDecoder.decryptString(new byte[]{}, 51), e);
            }

            SdkInitializer.reportEvent(reportEvent, tag);
        }

    }

    /**
     * putOpt skips a null value, so a missing source, tag or type adds no key. Extras are copied
     * last and overwrite any fixed field with the same key.
     */
    private void fillPayload() throws JSONException {
        payload.putOpt(StringDecoder.decryptString(new byte[]{}, 136), source);
        payload.putOpt(Base64Decryptor.decodeString(new byte[]{}, 155), tag);
        payload.putOpt(StringDecoder.decryptString(new byte[]{}, 35), type);
        if (!TextUtils.isEmpty(this.timeout)) {
            // A numeric timeout such as "1500" is stored as the long 1500. A value such as "abc"
            // makes parseLong throw, and 0 is written under the key decoded in the catch instead.
            try {
                payload.putOpt(StringDecoder.decryptString(new byte[]{}, 218), Long.parseLong(this.timeout));
            } catch (NumberFormatException e) {
                payload.putOpt(Base64Decryptor.decodeString(new byte[]{}, 188), 0L);
            }
        }
        if (!TextUtils.isEmpty(this.extraInfo)) {
            payload.putOpt(Base64Decryptor.decodeString(new byte[]{}, 116), this.extraInfo);
        }
        if (!TextUtils.isEmpty(slotId)) {
            payload.putOpt(Base64Decryptor.decodeString(new byte[]{}, 64), slotId);
        }
        // Adds a decoded constant pair for every tag except the one matching the decoded constant
        // here.
        if (!TextUtils.equals(this.tag, Base64Decryptor.decodeString(new byte[]{}, 39))) {
            payload.putOpt(Base64Decryptor.decodeString(new byte[]{}, 238), Base64Decryptor.decodeString(new byte[]{}, 82));
        }
        payload.putOpt(StringDecoder.decryptString(new byte[]{}, 25), DeviceIdUtils.getDeviceId(SdkContext.getContext()));
        payload.putOpt(StringDecoder.decryptString(new byte[]{}, 12), AdSdkManager.getInstance().getCommonParam());
        Iterator<String> it = extras.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = extras.opt(key);
            payload.putOpt(key, value);
        }
    }

    private void assignSequence() {
        this.sequenceId = idCounter.incrementAndGet();
    }

    /**
     * Fixed fields and extras come first, then the callback, which sees and may change that
     * payload before fillExtras adds the sequence object. Once reported is set, later calls return
     * the same object unchanged, so extras changed afterwards are not picked up.
     */
    public JSONObject buildPayload() {
        if (reported.get()) {
            return this.payload;
        }

        try {
            fillPayload();
            if (callback != null) {
                callback.call(payload);
            }
            fillExtras(payload);
            reported.set(true);
        } catch (Throwable e) {
            Logger2.logError(StringDecoder.decryptString(new byte[]{}, 118), e);
        }

        return this.payload;
    }

    /**
     * With an empty tag, falls back to the payload's value under a decoded key, which is empty
     * until the payload has been filled.
     */
    public String getTag() {
        if (TextUtils.isEmpty(tag)) {
            if (payload != null) {
                return payload.optString(StringDecoder.decryptString(new byte[]{}, 54));
            }
            return "";
        }
        return tag;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public long getSequenceId() {
        return this.sequenceId;
    }

    @Override
    public long getCreateTime() {
        return this.createTime;
    }

    // checks the payload value, or the tag when it is missing, against FilterConfig.keywords
    public boolean isFiltered() {
        if (this.payload == null) return false;
        String filterValue;
        // Before buildPayload runs, the payload is empty, so this lookup finds nothing and the tag
        // is used.
        filterValue = this.payload.optString(StringDecoder.decryptString(new byte[]{}, 241));
        if (TextUtils.isEmpty(filterValue)) {
            if (TextUtils.isEmpty(tag)) return false;
            filterValue = tag;
            return FilterConfig.keywords.contains(filterValue);
        }
        return FilterConfig.keywords.contains(filterValue);
    }

    @Override
    public JSONObject buildReport(String str) {
        // The nested object is written into this same payload, so the returned result is the
        // event's own payload object.
        JSONObject result = buildPayload();
        try {
            String extraString = result.optString(Base64Decryptor.decodeString(new byte[]{}, 161));
            JSONObject extraJson;
            // With no nested string yet, a new object is started, and str is added only when
            // parameter reporting is on and str is not empty.
            if (TextUtils.isEmpty(extraString)) {
                extraJson = new JSONObject();
                if (SdkContext.getSettings().isParamReportEnabled() && !TextUtils.isEmpty(str)) {
                    extraJson.put(StringDecoder.decryptString(new byte[]{}, 159), str);
                }
            } else {
                // A string that is not valid JSON throws here; the catch logs it, and the result
                // is returned without the nested update.
                extraJson = new JSONObject(extraString);
                // For an existing object, str is added only while the field read under this
                // decoded key is empty, so an earlier value is kept.
                if (SdkContext.getSettings().isParamReportEnabled() && TextUtils.isEmpty(extraJson.optString(StringDecoder.decryptString(new byte[]{}, 144))) && !TextUtils.isEmpty(str)) {
                    extraJson.put(StringDecoder.decryptString(new byte[]{}, 179), str);
                }
            }

            String liveState = LiveStateManager.getInstance().getLiveState();
            if (liveState != null) {
                // replaceAll treats the decoded pattern as a regular expression and removes every
                // match from the live state before storing it.
                extraJson.putOpt(StringDecoder.decryptString(new byte[]{}, 21), liveState.replaceAll(Base64Decryptor.decodeString(new byte[]{}, 3), ""));
            }

            if (AdSdkManager.getInstance().isFlagEnabled()) {
                extraJson.putOpt(Base64Decryptor.decodeString(new byte[]{}, 1), 1);
            }

            // Stored as a JSON string rather than as a nested object.
            result.put(Base64Decryptor.decodeString(new byte[]{}, 51), extraJson.toString());
        } catch (Exception e) {
            Logger2.logException(e);
        }

        return result;
    }

    // adds the sequence data either to a new nested object or to the one already in the payload
    private void fillExtras(JSONObject payloadObj) {
        try {
            // With sequenceId 0 nothing is added. Every error, including an unparsable existing
            // string, is swallowed before the final put, so the payload keeps its previous value.
            if (this.sequenceId != 0) {
                String existingValue = payloadObj.optString(StringDecoder.decryptString(new byte[]{}, 149));
                // With no existing string, builds a fresh object holding the sequence, the
                // ReportHelper.countCall result, session, switch flag, status, time, any last
                // error value and url, and device info, then stores it as text.
                if (TextUtils.isEmpty(existingValue)) {
                    JSONObject created = new JSONObject();
                    created.put(Base64Decryptor.decodeString(new byte[]{}, 254), this.sequenceId);
                    created.put(StringDecoder.decryptString(new byte[]{}, 42), ReportHelper.countCall(this.tag));
                    created.put(StringDecoder.decryptString(new byte[]{}, 35), SdkInitializer.SESSION_ID);
                    created.put(Base64Decryptor.decodeString(new byte[]{}, 230), AdSdkManager.getInstance().isSwitchEnabled() ? 1 : 0);
                    created.put(StringDecoder.decryptString(new byte[]{}, 39), StatusProvider.getStatus());
                    created.put(Base64Decryptor.decodeString(new byte[]{}, 40), System.currentTimeMillis());
                    // Error fields are added only when the shared AdUtils values are non-empty.
                    if (!TextUtils.isEmpty(AdUtils.lastErrorValue)) {
                        created.put(StringDecoder.decryptString(new byte[]{}, 233), AdUtils.lastErrorValue);
                    }
                    if (!TextUtils.isEmpty(AdUtils.lastErrorUrl)) {
                        created.put(Base64Decryptor.decodeString(new byte[]{}, 190), AdUtils.lastErrorUrl);
                    }
                    DeviceInfo.getInstance().populate(created);
                    payloadObj.put(StringDecoder.decryptString(new byte[]{}, 92), created.toString());
                    return;
                }
                JSONObject parsed = new JSONObject(existingValue);
                // optInt gives 0 for a missing or non-numeric field, so sequence and count are
                // written only when their read value is 0. Time, switch flag, status, session,
                // error fields and device info are refreshed on every call.
                if (parsed.optInt(StringDecoder.decryptString(new byte[]{}, 147)) == 0) {
                    parsed.put(StringDecoder.decryptString(new byte[]{}, 83), this.sequenceId);
                }
                if (parsed.optInt(Base64Decryptor.decodeString(new byte[]{}, 100)) == 0) {
                    parsed.put(Base64Decryptor.decodeString(new byte[]{}, 142), ReportHelper.countCall(this.tag));
                }
                parsed.put(Base64Decryptor.decodeString(new byte[]{}, 16), System.currentTimeMillis());
                parsed.put(Base64Decryptor.decodeString(new byte[]{}, 38), AdSdkManager.getInstance().isSwitchEnabled() ? 1 : 0);
                parsed.put(Base64Decryptor.decodeString(new byte[]{}, 165), StatusProvider.getStatus());
                parsed.put(Base64Decryptor.decodeString(new byte[]{}, 171), SdkInitializer.SESSION_ID);
                if (!TextUtils.isEmpty(AdUtils.lastErrorValue)) {
                    parsed.put(Base64Decryptor.decodeString(new byte[]{}, 118), AdUtils.lastErrorValue);
                }
                if (!TextUtils.isEmpty(AdUtils.lastErrorUrl)) {
                    parsed.put(StringDecoder.decryptString(new byte[]{}, 137), AdUtils.lastErrorUrl);
                }
                DeviceInfo.getInstance().populate(parsed);
                payloadObj.put(Base64Decryptor.decodeString(new byte[]{}, 100), parsed.toString());
            }
        } catch (Exception ignored) {
        }
    }
}
