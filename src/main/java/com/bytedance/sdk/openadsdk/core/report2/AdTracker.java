/*
 * Tracks one ad's lifecycle and reports start, stay, exit, error, close and click events through
 * AdReporter. Each event carries a JSON extra, with the ad's timeout added for template ads. Every
 * report except reportStay goes through sendEventWithDuration, which does nothing until
 * setEnabled(true) and needs a non-null ad. reportStay sends only after reportStart and before
 * reportClose. reportClose runs once, guarded by an atomic flag. Durations are capped at 600000
 * ms.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.common.ImageUrlBuilder;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTracker {

    /**
     * volatile so a started flag written on one thread is seen by reportStay on another.
     */
    private volatile boolean started = false;
    /**
     * Category label passed to AdReporter by every report, alongside each event's own label.
     */
    private String tag = StringDecoder.decryptString(new byte[]{}, 238);
    private final AdModel ad;
    private long pauseTime = 0;
    private long lastEventTime = 0;
    /**
     * Set once by reportStart; reportClose measures from it.
     */
    private long startTime = 0;
    private long endTime = 0;
    private long resumeTime = 0;
    /**
     * Read by reportClick and sent with each click.
     */
    private AtomicInteger eventCount = new AtomicInteger(0);
    private boolean enabled = false;
    /**
     * Holds the reportStart timestamp, not a length; reportStay subtracts it from the current
     * time.
     */
    private long duration = 0;
    private AtomicBoolean sent = new AtomicBoolean(false);

    public AdTracker(AdModel ad) {
        this.ad = ad;
    }

    /**
     * Both timestamps get the current time, so reportClick measures from here. Without any call,
     * both stay 0 and a click's duration hits the 600000 cap.
     */
    public void markResume() {
        this.resumeTime = System.currentTimeMillis();
        this.pauseTime = System.currentTimeMillis();
    }

    /**
     * Bypasses the enabled check by calling AdReporter.sendEvent directly, with params filled in
     * the callback. The value sent is the time since reportStart: 45000 ms after start sends
     * 45000, and anything past ten minutes sends 600000.
     */
    public void reportStay() {
        if (!this.sent.get()) {
            if (started) {
                AdReporter.sendEvent(
                        this.ad,
                        this.tag,
                        StringDecoder.decryptString(new byte[]{}, 157),
                        new JsonCallback() {
                            @Override
                            public void call(JSONObject params) throws JSONException {
                                JSONObject extra = new JSONObject();
                                extra.putOpt(Base64Decryptor.decodeString(new byte[]{}, 16), Base64Decryptor.decodeString(new byte[]{}, 10));
                                if (AdTracker.this.ad != null && TemplateUtils.isTemplateAd(AdTracker.this.ad)) {
                                    params.putOpt(StringDecoder.decryptString(new byte[]{}, 187), AdTracker.this.ad.getAdTimeout());
                                }

                                ImageUrlBuilder.appendTo(extra, AdTracker.this.ad);
                                params.putOpt(StringDecoder.decryptString(new byte[]{}, 194), extra);
                                params.put(StringDecoder.decryptString(new byte[]{}, 170), Math.min(System.currentTimeMillis() - AdTracker.this.duration, 600000L));
                            }
                        });
            }

        }
    }

    /**
     * Only the first call records times and sends; later calls keep the original start time.
     * Exceptions while building the extra are ignored, and the event is still sent.
     */
    public void reportStart() {
        if (!started) {
            startTime = System.currentTimeMillis();
            this.duration = System.currentTimeMillis();
            started = true;

            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(StringDecoder.decryptString(new byte[]{}, 198), Base64Decryptor.decodeString(new byte[]{}, 155));
                if (ad != null && TemplateUtils.isTemplateAd(ad)) {
                    extra.putOpt(Base64Decryptor.decodeString(new byte[]{}, 245), ad.getAdTimeout());
                }
            } catch (Exception ignored) {
            }
            sendEvent(StringDecoder.decryptString(new byte[]{}, 194), extra);
        }
    }

    public AdTracker setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Has no once-only guard, so each call sends another exit event.
     */
    public void reportExit() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt(StringDecoder.decryptString(new byte[]{}, 98), Base64Decryptor.decodeString(new byte[]{}, 61));
            if (ad != null && TemplateUtils.isTemplateAd(ad)) {
                object.putOpt(StringDecoder.decryptString(new byte[]{}, 168), ad.getAdTimeout());
            }
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        sendEvent(StringDecoder.decryptString(new byte[]{}, 207), object);
    }

    /**
     * type and message are added after the common fields; if a put throws, the exception is logged
     * and the partly built extra is still sent.
     */
    public void reportError(int type, String message) {
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt(StringDecoder.decryptString(new byte[]{}, 156), Base64Decryptor.decodeString(new byte[]{}, 248));
            if (ad != null && TemplateUtils.isTemplateAd(ad)) {
                extra.putOpt(StringDecoder.decryptString(new byte[]{}, 115), ad.getAdTimeout());
            }
            extra.putOpt(StringDecoder.decryptString(new byte[]{}, 166), type);
            extra.putOpt(StringDecoder.decryptString(new byte[]{}, 182), message);
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        sendEvent(Base64Decryptor.decodeString(new byte[]{}, 159), extra);
    }

    /**
     * Setting the sent flag makes this a one-shot report and also silences later reportStay calls.
     * The flag is set before the enabled check, so a close made while disabled is never sent. The
     * duration argument goes into the extra unchanged. The capped time since reportStart becomes
     * the stay duration: start at 1000 and close at 5000 gives 4000.
     */
    public void reportClose(long duration) {
        if (this.sent.get()) {
            return;
        } else {
            this.sent.set(true);
        }
        endTime = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        long duration2 = endTime - startTime;
        try {
            extra.putOpt(Base64Decryptor.decodeString(new byte[]{}, 247),
                    StringDecoder.decryptString(new byte[]{}, 45));
            extra.put(StringDecoder.decryptString(new byte[]{}, 129), duration);
            if (ad != null && TemplateUtils.isTemplateAd(ad)) {
                extra.putOpt(Base64Decryptor.decodeString(new byte[]{}, 135), ad.getAdTimeout());
            }
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        sendEventWithDuration(StringDecoder.decryptString(new byte[]{}, 246), extra, Math.min(duration2, 600000));
    }

    /**
     * Measures from the later of pauseTime and resumeTime; e.g. markResume at 10000 and a click at
     * 13500 gives 3500, capped at 600000.
     */
    public void reportClick(int clickType) {
        lastEventTime = System.currentTimeMillis();
        long duration = lastEventTime - Math.max(pauseTime, resumeTime);
        JSONObject object = new JSONObject();
        try {
            object.put(Base64Decryptor.decodeString(new byte[]{}, 98), 2);
            object.put(StringDecoder.decryptString(new byte[]{}, 35), eventCount.get());
            object.put(StringDecoder.decryptString(new byte[]{}, 137), clickType);
            object.putOpt(StringDecoder.decryptString(new byte[]{}, 197),
                    StringDecoder.decryptString(new byte[]{}, 36));
            if (ad != null && TemplateUtils.isTemplateAd(ad)) {
                object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 38),
                        ad.getAdTimeout());
            }
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        sendEventWithDuration(Base64Decryptor.decodeString(new byte[]{}, 179), object, Math.min(duration, 600000));
    }

    private void sendEvent(String tag, JSONObject ext) {
        sendEventWithDuration(tag, ext, -1);
    }

    /**
     * ext is stored as a string inside a new object. The stay duration is added only when
     * positive, so sendEvent's -1, or a zero or negative click duration, leaves it out. A null ext
     * sends a null object. If a put throws, the partly filled object is still reported.
     */
    private void sendEventWithDuration(String tag, JSONObject ext, long stayDuration) {
        if (!enabled) {
            return;
        }
        if (ad == null || TextUtils.isEmpty(tag)) {
            return;
        }
        JSONObject obj = null;
        if (ext != null) {
            try {
                obj = new JSONObject();
                obj.put(Base64Decryptor.decodeString(new byte[]{}, 127), ext.toString());
                if (stayDuration > 0) {
                    obj.put(Base64Decryptor.decodeString(new byte[]{}, 47), stayDuration);
                }
            } catch (JSONException e) {
                Logger2.printStackTrace(e);
            }
        }
        AdReporter.reportJsonEvent(ad, this.tag, tag, obj);
    }
}
