/*
 * Collects SDK telemetry from many call sites and turns each report into a queued event request.
 * Most methods wrap their arguments in an anonymous RequestSupplier whose get() builds an
 * AdEventBuilder with a type plus optional target, tag, code, message, value, time, flag, url or
 * text fields and a JSON payload, then hand it to SdkInitializer.getSettings().enqueue along with
 * a queue key and a boolean. The builder is created inside get(), so most payloads are assembled
 * when the queue calls the supplier rather than at the call site. The exceptions are methods that
 * build JSON, read a clock or touch storage before enqueuing. The lazily created singleton holds
 * no fields of its own. Persistent state lives in CacheStore, which updateStoredValue and markOnce
 * use to suppress repeated reports.
 */
package com.bytedance.sdk.openadsdk.core.upload;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.bridge.PluginValueParser;
import com.bytedance.sdk.openadsdk.bridge.model.api.AdRequest;
import com.bytedance.sdk.openadsdk.bridge.model.api.DownloadConfig;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionCounter;
import com.bytedance.sdk.openadsdk.core.AdTrackingSession;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdFrequencyRecord;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.plugin.AdStateHolder;
import com.bytedance.sdk.openadsdk.core.plugin.ResultWrapper;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.extras.merge.ExtraMerger;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;
import com.strings.codec.runtime.StringDecoder;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance and static entry points both end at the same settings queue. Choosing one over another
 * only changes which type, key and payload fields the event gets.
 */
public class AdEventReporter {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to threads that read it without taking the lock.
     */
    private static volatile AdEventReporter instance;

    /**
     * Private so that getInstance is the only way to obtain the reporter.
     */
    private AdEventReporter() {
    }

    /**
     * Turns a raw key and a JSON string into one queued event. The key gets a fixed prefix unless
     * it is empty, already starts with one marker string or equals another marker string. The body
     * is parsed and given device fields, and code, message and value are read from it. Any
     * exception, including malformed JSON in value, is swallowed by the outer catch, so nothing is
     * enqueued and the caller gets no signal.
     */
    private static void sendReport(String key, String value) {
        String fileName;
        try {
            // An empty key short-circuits the check and is used unchanged as both event type and
            // queue key.
            if (!TextUtils.isEmpty(key) && !key.startsWith(StringDecoder.decryptString(new byte[]{}, 141)) && !TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 79), key)) {
                fileName = Base64Decryptor.decodeString(new byte[]{}, 152) + key;
            } else {
                fileName = key;
            }
            JSONObject json = null;
            if (!TextUtils.isEmpty(value)) {
                json = new JSONObject(value);
            }
            // Device fields are added only to a body the caller actually supplied, never to the
            // empty fallback object.
            if (json != null) {
                json.put(Base64Decryptor.decodeString(new byte[]{}, 246), StringDecoder.decryptString(new byte[]{}, 17));
                json.put(Base64Decryptor.decodeString(new byte[]{}, 221), Build.VERSION.SDK_INT);
                String[] abis = Build.SUPPORTED_ABIS;
                // Arrays.toString renders the ABI array as bracketed, comma-separated text, for
                // example "[arm64-v8a, armeabi-v7a]", so the payload carries one string rather
                // than a JSON array.
                json.put(StringDecoder.decryptString(new byte[]{}, 206), Arrays.toString(abis));
            }
            if (json == null) {
                json = new JSONObject();
            }
            // Which key the code is read from depends on whether the body contains a third key.
            // optInt returns 0 when the chosen key is absent or not numeric, so a body without a
            // code reports 0.
            final int eventCode = json.optInt(json.has(Base64Decryptor.decodeString(new byte[]{}, 247)) ? StringDecoder.decryptString(new byte[]{}, 20) : Base64Decryptor.decodeString(new byte[]{}, 9));
            final String eventMessage = json.optString(Base64Decryptor.decodeString(new byte[]{}, 40));
            final String eventValue = json.optString(StringDecoder.decryptString(new byte[]{}, 39));
            // The body is serialized now, before enqueue, so get() sends the text as it stood at
            // this point, including the added device fields.
            final String body = json.toString();
            final String name = fileName;
            // The possibly prefixed name serves both as the event type and as the queue key.
            SdkInitializer.getSettings().enqueue(new RequestSupplier() {
                @Override
                public EventRequest get() throws Exception {
                    // Only for one specific name does the event also carry a flag. The flag is 1
                    // when updateStoredValue records a new value and 0 when the stored string
                    // already ends with it. Because this runs inside get(), the store is read and
                    // written when the queue builds the request, not when sendReport is called.
                    if (Base64Decryptor.decodeString(new byte[]{}, 141).equals(name)) {
                        return AdEventBuilder.create().type(name).payload(body).code(eventCode).message(eventMessage).value(eventValue).flag(AdEventReporter.updateStoredValue(StringDecoder.decryptString(new byte[]{}, 159)) ? 1 : 0);
                    }
                    return AdEventBuilder.create().type(name).payload(body).code(eventCode).value(eventValue).message(eventMessage);
                }
            }, fileName, true);
        } catch (Throwable e) {
        }
    }

    /**
     * Public entry for raw event strings. It adds nothing to sendReport, so the same prefixing,
     * parsing and silent failure rules apply.
     */
    public static void reportEvent(String sdkEnv, String event) {
        sendReport(sdkEnv, event);
    }

    /**
     * Double-checked locking. The unsynchronized read avoids locking once the instance exists. The
     * second read inside the lock stops two threads that both passed the first check from each
     * constructing a reporter.
     */
    public static AdEventReporter getInstance() {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * A null supplier is ignored. The caller's result is cast to AdEventBuilder, so a supplier
     * returning any other EventRequest type throws ClassCastException inside get(). The type is
     * overwritten with a fixed one, and the time is read in whole seconds when get() runs, not
     * when this method is called.
     */
    public void reportTimestamp(final RequestSupplier supplier) {
        if (supplier == null) {
            return;
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                return ((AdEventBuilder) supplier.get()).type(Base64Decryptor.decodeString(new byte[]{}, 193)).time(System.currentTimeMillis() / 1000);
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 167), true);
    }

    /**
     * Neither argument is checked. type is set as the builder target and value as the raw payload
     * string, both read lazily inside get().
     */
    public void reportValue(final String value, final String type) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 203)).target(type).payload(value);
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 29), true);
    }

    /**
     * Runs on a TaskExecutor worker so that JSON parsing and routing stay off the caller's thread.
     * One specific event name is routed to reportErrorDetails, with the parsed body as the tag
     * object and a message taken from one of its fields. Every other name goes through
     * reportEvent.
     */
    public void handleEvent(final String event, final String bodyJson) {
        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 152)) {
            @Override
            public void run() {
                if (StringDecoder.decryptString(new byte[]{}, 25).equals(event)) {
                    try {
                        // An empty body yields null and a malformed one throws JSONException. Both
                        // are dropped silently for this event name instead of falling back to
                        // reportEvent.
                        JSONObject jsonObject = !TextUtils.isEmpty(bodyJson) ? new JSONObject(bodyJson) : null;
                        if (jsonObject != null) {
                            AdEventReporter.this.reportErrorDetails(jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 189)), jsonObject, null);
                        }
                    } catch (JSONException e) {
                    }
                    // This return keeps the special event from also reaching reportEvent below;
                    // without it the event would be reported twice.
                    return;
                }
                AdEventReporter.reportEvent(event, bodyJson);
            }
        });
    }

    /**
     * reportDefault, reportFallback, reportNamed, reportShortcut and reportSimple differ only in
     * the fixed key given to reportAsync. That key overwrites the supplier's type, and the
     * supplier must return an AdEventBuilder.
     */
    public void reportDefault(RequestSupplier requestSupplier) {
        reportAsync(requestSupplier, StringDecoder.decryptString(new byte[]{}, 166));
    }

    /**
     * Goes through reportTimed rather than reportAsync. Both paths stamp the key as the type and
     * the call-time seconds as the time, so only the key differs from reportDefault.
     */
    public void reportPlain(RequestSupplier requestSupplier) {
        reportTimed(requestSupplier, Base64Decryptor.decodeString(new byte[]{}, 17));
    }

    /**
     * Always delegates with the third argument set to true and the given key as both type and
     * queue key.
     */
    public void reportAsync(RequestSupplier supplier, String cacheKey) {
        reportWithDelay(supplier, cacheKey, true);
    }

    /**
     * curTime is captured on the calling thread, so the event records when the report was
     * requested, even if the queue runs get() much later. reportTimestamp differs here: it reads
     * the clock inside get().
     */
    private void reportTimed(final RequestSupplier supplier, final String cacheKey) {
        final long curTime = System.currentTimeMillis() / 1000;
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder adEventBuilder = (AdEventBuilder) supplier.get();
                // Applied after supplier.get(), so whatever type the supplier set is replaced by
                // cacheKey.
                adEventBuilder.type(cacheKey);
                adEventBuilder.time(curTime);
                return adEventBuilder;
            }
        }, cacheKey, true);
    }

    /**
     * Reads the download configuration inside get(), so the values reflect the configuration at
     * the moment the queue builds the request, not at the call. Each boolean is encoded as 1 or 0.
     * The directory is put as a string, and org.json removes the key when that string is null.
     */
    public void reportNetworkState() {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                DownloadConfig downloadConfig = AdSdkManager.getConfigHolder().getDownloadConfig();
                boolean autoDownload = downloadConfig.isAutoDownload();
                boolean wifiOnly = downloadConfig.isWifiOnly();
                boolean notifyEnabled = downloadConfig.isNotifyEnabled();
                boolean installConfirm = downloadConfig.isInstallConfirm();
                boolean deepLinkEnabled = downloadConfig.isDeepLinkEnabled();
                boolean silentInstall = downloadConfig.isSilentInstall();
                String downloadDir = downloadConfig.getDownloadDir();
                JSONObject json = new JSONObject();
                // If any put fails, the keys added before it stay, and the event is still sent
                // with that partial payload because the Throwable is swallowed.
                try {
                    json.put(StringDecoder.decryptString(new byte[]{}, 174), wifiOnly ? 1 : 0);
                    json.put(StringDecoder.decryptString(new byte[]{}, 30), autoDownload ? 1 : 0);
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 120), notifyEnabled ? 1 : 0);
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 127), installConfirm ? 1 : 0);
                    json.put(StringDecoder.decryptString(new byte[]{}, 201), deepLinkEnabled ? 1 : 0);
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 161), silentInstall ? 1 : 0);
                    json.put(StringDecoder.decryptString(new byte[]{}, 158), downloadDir);
                } catch (Throwable e) {
                }
                return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 236)).payload(json.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 79), true);
    }

    /**
     * A null extras is ignored at the call. extras.toString() runs inside get(), so any changes
     * the caller makes to the object between this call and the queue's get() are included in the
     * payload. reportSettings, reportConfig, reportDetails and reportExtras follow the same shape
     * with other type and key strings.
     */
    public void reportJsonWrapped(final JSONObject extras) {
        if (extras == null) {
            return;
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create();
                builder.type(Base64Decryptor.decodeString(new byte[]{}, 32));
                builder.payload(extras.toString());
                return builder;
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 255), true);
    }

    public void reportFallback(RequestSupplier requestSupplier) {
        reportAsync(requestSupplier, StringDecoder.decryptString(new byte[]{}, 38));
    }

    public void reportNamed(RequestSupplier requestSupplier) {
        reportAsync(requestSupplier, StringDecoder.decryptString(new byte[]{}, 117));
    }

    public void reportAdEvent(AdModel ad, String tag) {
        reportAdWithExtra(ad, tag, null);
    }

    public void reportShortcut(RequestSupplier requestSupplier) {
        reportAsync(requestSupplier, Base64Decryptor.decodeString(new byte[]{}, 35));
    }

    /**
     * The count travels only in the builder's code field; there is no payload.
     */
    public void reportCount(final int count) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 67)).code(count);
            }
        }, StringDecoder.decryptString(new byte[]{}, 146), true);
    }

    /**
     * Same pattern as reportJsonWrapped: null is ignored and serialization is deferred to get(),
     * with a different type and key.
     */
    public void reportSettings(final JSONObject extras) {
        if (extras == null) {
            return;
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create();
                builder.type(Base64Decryptor.decodeString(new byte[]{}, 90));
                builder.payload(extras.toString());
                return builder;
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 249), true);
    }

    /**
     * Same deferred-serialization pattern as reportJsonWrapped, with its own type and key.
     */
    public void reportConfig(final JSONObject extras) {
        if (extras == null) {
            return;
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create();
                builder.type(Base64Decryptor.decodeString(new byte[]{}, 205));
                builder.payload(extras.toString());
                return builder;
            }
        }, StringDecoder.decryptString(new byte[]{}, 234), true);
    }

    /**
     * Only null is rejected, so an empty tag is still sent as the event text. The time is seconds
     * since the epoch, read when get() runs.
     */
    public void reportStringWithTime(final String tag) {
        if (tag == null) {
            return;
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 195)).time(System.currentTimeMillis() / 1000).text(tag);
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 113), true);
    }

    /**
     * Enqueues the caller's supplier unchanged, so its type, time and payload are entirely the
     * caller's. Nothing is overwritten, unlike reportAsync.
     */
    public void reportRequestWith(RequestSupplier supplier, String tag) {
        SdkInitializer.getSettings().enqueue(supplier, tag, true);
    }

    /**
     * extras is not checked here. A null object throws NullPointerException inside get() rather
     * than being ignored at the call as in reportJsonWrapped.
     */
    public void reportJsonPayload(final JSONObject extras) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 254)).payload(extras.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 14));
    }

    /**
     * Behaves exactly like reportRequestWith.
     */
    public void reportRequest(RequestSupplier supplier, String tag) {
        SdkInitializer.getSettings().enqueue(supplier, tag, true);
    }

    /**
     * The label is wrapped in a one-key object; org.json drops the key when label is null, leaving
     * the payload as "{}". A null ad only means the target is left unset.
     */
    public void reportAdLabel(final AdModel ad, final String label) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 196));
                AdModel adModel = ad;
                if (adModel != null) {
                    adEventBuilder.target(adModel.getAdFlagText());
                }
                JSONObject json = new JSONObject();
                json.put(Base64Decryptor.decodeString(new byte[]{}, 129), label);
                adEventBuilder.payload(json.toString());
                return adEventBuilder;
            }
        }, StringDecoder.decryptString(new byte[]{}, 175));
    }

    /**
     * Null extras is ignored, and extras is serialized lazily inside get(), as in
     * reportJsonWrapped.
     */
    public void reportExtras(final JSONObject extras) {
        if (extras == null) {
            return;
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 165)).payload(extras.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 245), true);
    }

    /**
     * Static bridge for plugin state. PluginValueParser extracts an enable flag, a count and a key
     * from the SparseArray, and these go into pluginInfo. When the parser also provides a value
     * set, slot 10 yields a meta object whose timestamp gives an elapsed time, slot 5 an error
     * message, and slots 3 and 4 meta info and settings. All of it is forwarded to
     * reportFullPayload through the singleton.
     */
    public static void reportPluginValues(SparseArray<Object> values, final JSONObject nonPluginInfo) {
        PluginValueParser dataParser = new PluginValueParser(values);
        PluginValueSet pluginValueSet = dataParser.getValueSet();
        boolean isEnable = dataParser.isEnable();
        int count = dataParser.getCount();
        String key = dataParser.getKey();
        final JSONObject pluginInfo = new JSONObject();
        try {
            pluginInfo.put(Base64Decryptor.decodeString(new byte[]{}, 168), isEnable);
            pluginInfo.put(StringDecoder.decryptString(new byte[]{}, 123), count);
            pluginInfo.put(StringDecoder.decryptString(new byte[]{}, 63), key);
        } catch (JSONException e) {
            Logger2.error(e);
        }
        // -1 is kept when no value set or no meta object exists, so the receiver can tell a
        // missing start time from a measured one.
        long duration = -1;
        String nativePluginErrorMessage = null;
        JSONObject pluginMetaInfo = null;
        JSONObject pluginSetting = null;
        if (pluginValueSet != null) {
            JSONObject metaInfo = pluginValueSet.objectValue(10, JSONObject.class);
            nativePluginErrorMessage = pluginValueSet.stringValue(5);
            if (metaInfo != null) {
                long time = metaInfo.optLong(Base64Decryptor.decodeString(new byte[]{}, 199), 0L);
                // Elapsed milliseconds since the stored time: a stored time 1,500 ms before now
                // gives 1500. If the timestamp key is missing, optLong returns 0 and the duration
                // becomes the full epoch milliseconds.
                duration = System.currentTimeMillis() - time;
            }
            pluginMetaInfo = pluginValueSet.objectValue(3, JSONObject.class);
            pluginSetting = pluginValueSet.objectValue(4, JSONObject.class);
        }
        final long finalDuration = duration;
        // Both a null nonPluginInfo and a missing key give an empty string, because optString
        // returns "" when the key is absent.
        final String adTag = nonPluginInfo != null ? nonPluginInfo.optString(Base64Decryptor.decodeString(new byte[]{}, 4)) : "";
        final String finalNativePluginErrorMessage = nativePluginErrorMessage;
        final boolean finalIsEnable = isEnable;
        final JSONObject finalPluginMetaInfo = pluginMetaInfo;
        final JSONObject finalPluginSetting = pluginSetting;
        getInstance().reportFullPayload(finalNativePluginErrorMessage, adTag, finalIsEnable, finalDuration, finalPluginMetaInfo, finalPluginSetting, pluginInfo);
    }

    /**
     * Uses the same timed path as reportPlain, with its own fixed type and key.
     */
    public void reportQueued(RequestSupplier requestSupplier) {
        reportTimed(requestSupplier, Base64Decryptor.decodeString(new byte[]{}, 12));
    }

    /**
     * Null extras is ignored, and serialization is deferred to get(), as in reportJsonWrapped.
     */
    public void reportDetails(final JSONObject extras) {
        if (extras == null) {
            return;
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create();
                builder.type(StringDecoder.decryptString(new byte[]{}, 95));
                builder.payload(extras.toString());
                return builder;
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 223), true);
    }

    /**
     * The duration is computed at the call. Only values strictly between 0 and 30,000,000 are
     * reported. For example, start 1000 and end 1500 gives 500, sent as the string "500" in the
     * value field. Zero, negative or larger differences are dropped silently.
     */
    public void reportDuration(final long startTime, final long endTime, final int direction) {
        final long duration = endTime - startTime;
        if (duration > 0 && duration < 30000000) {
            SdkInitializer.getSettings().enqueue(new RequestSupplier() {
                @Override
                public EventRequest get() throws Exception {
                    JSONObject json = new JSONObject();
                    try {
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 39), startTime);
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 196), endTime);
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 70), direction);
                    } catch (Throwable e) {
                    }
                    return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 112)).value(duration + "").payload(json.toString());
                }
            }, StringDecoder.decryptString(new byte[]{}, 117), true);
        }
    }

    /**
     * key travels in the builder's value field and value inside the payload. A null value removes
     * its key, so the payload becomes "{}".
     */
    public void reportKeyValue(String key, String value) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decryptString(new byte[]{}, 57), value);
                } catch (Throwable e) {
                }
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 229)).value(key).payload(json.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 163), true);
    }

    /**
     * A flag is added only when it is actually a Boolean, so null or any other type leaves its key
     * out instead of being stringified. The three strings are added with put, which drops a key
     * whose value is null.
     */
    public void reportMixed(final Object firstFlag, final Object secondFlag, String firstValue, String secondValue, String thirdValue) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    if (firstFlag instanceof Boolean) {
                        json.put(StringDecoder.decryptString(new byte[]{}, 231), firstFlag);
                    }
                    if (secondFlag instanceof Boolean) {
                        json.put(StringDecoder.decryptString(new byte[]{}, 209), secondFlag);
                    }
                    json.put(StringDecoder.decryptString(new byte[]{}, 74), firstValue);
                    json.put(StringDecoder.decryptString(new byte[]{}, 252), secondValue);
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 162), thirdValue);
                } catch (Throwable e) {
                }
                return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 174)).payload(json.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 136), true);
    }

    /**
     * The JSON is built on the calling thread before enqueue, so it reflects the arguments at call
     * time. code, message and value are also set on the builder's own fields, so they appear
     * twice. value is sent as a decimal string, for example 42L becomes "42".
     */
    public void reportFullEvent(String name, int firstCount, final int secondCount, String detail, final int code, final String message, final long value) {
        final JSONObject json = new JSONObject();
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 209), code);
            json.put(StringDecoder.decryptString(new byte[]{}, 47), message);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 27), secondCount);
            json.put(StringDecoder.decryptString(new byte[]{}, 139), firstCount);
            json.put(StringDecoder.decryptString(new byte[]{}, 92), name);
            json.put(StringDecoder.decryptString(new byte[]{}, 15), detail);
            json.put(StringDecoder.decryptString(new byte[]{}, 56), value);
        } catch (Throwable e) {
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 147)).code(code).message(message).value(value + "").payload(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 105), true);
    }

    /**
     * Deduplicates by suffix. When the stored string is non-empty and already ends with value, it
     * returns false and writes nothing. Otherwise the new string is either value alone, when
     * nothing is stored, or the stored text combined with value through StringBuilderHelper, and
     * the method returns true. The read and the write are separate calls with no lock around them.
     */
    public static boolean updateStoredValue(String value) {
        String storedValue;
        KeyValueStore store = CacheStore.getInstance();
        String stored = store.getString(Base64Decryptor.decodeString(new byte[]{}, 35), "");
        // Since every string ends with the empty string, an empty value returns false as soon as
        // anything is stored.
        if (!TextUtils.isEmpty(stored) && stored.endsWith(value)) {
            return false;
        }
        String key = Base64Decryptor.decodeString(new byte[]{}, 128);
        if (TextUtils.isEmpty(stored)) {
            storedValue = value;
        } else {
            StringBuilder sb = StringBuilderHelper.createBuilder(stored);
            storedValue = StringBuilderHelper.formatTimer(new byte[]{}, 111, sb, value);
        }
        store.putString(key, storedValue);
        return true;
    }

    /**
     * A null ad is ignored at the call. The ad flag text becomes the target, and the tag comes
     * from AdUtils.getStringField with "" as the default. extras is optional and serialized
     * lazily.
     */
    public void reportAdJson(final AdModel ad, final JSONObject extras) {
        if (ad == null) {
            return;
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create();
                builder.type(Base64Decryptor.decodeString(new byte[]{}, 71)).target(ad.getAdFlagText());
                if (extras != null) {
                    builder.payload(extras.toString());
                }
                builder.tag(AdUtils.getStringField(ad, ""));
                return builder;
            }
        }, StringDecoder.decryptString(new byte[]{}, 37), true);
    }

    /**
     * Static so it can be called without the singleton. The paid flag and value go into the
     * payload and adTag into the builder tag, all read when get() runs.
     */
    public static void reportLongValue(final String adTag, final long value, final boolean paid) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.put(Base64Decryptor.decodeString(new byte[]{}, 215), paid);
                json.put(StringDecoder.decryptString(new byte[]{}, 198), value);
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 115)).tag(adTag).payload(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 2), true);
    }

    /**
     * Captures seconds since the epoch on the calling thread. Inside get() it then overwrites the
     * supplier's type with cacheKey and sets that time, so suppliers only need to fill the
     * remaining fields.
     */
    private void reportWithDelay(final RequestSupplier supplier, final String cacheKey, boolean sendNow) {
        final long curTime = System.currentTimeMillis() / 1000;
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder adEventBuilder = (AdEventBuilder) supplier.get();
                adEventBuilder.type(cacheKey);
                adEventBuilder.time(curTime);
                return adEventBuilder;
            }
        }, cacheKey, true);
    }

    public void reportSimple(RequestSupplier supplier) {
        reportAsync(supplier, StringDecoder.decryptString(new byte[]{}, 145));
    }

    // Bit 2 marks that a value was stored, bit 1 holds the stored value; returns true when it changed.
    private boolean markOnce(String section, int value) {
        // Example of the bit rule: with nothing stored (0) and value 1, the result is changed and
        // 3 is stored. Another call with 1 sees bits 2 and 1 both set and returns false. A call
        // with 0 sees bit 1 differ, returns true and stores 2.
        boolean changed;
        KeyValueStore store = CacheStore.getInstance();
        int index = store.getInt(section, 0);
        if ((index & 2) == 2 && (index & 1) == value) {
            changed = false;
        } else {
            changed = true;
        }
        if (changed) {
            // value + 2 sets bit 2 and puts value into bit 1, which holds only for a value of 0 or
            // 1. The callers in this class pass only those two values.
            store.putInt(section, value + 2);
        }
        return changed;
    }

    /**
     * Reports once per ad type while the start-theme flag stays the same; only a change of that
     * flag re-reports. markOnce writes the store on the calling thread before the event is queued.
     * gravity becomes the flag and the ad type string the tag, and onlyStartTheme selects both the
     * event type and the queue key.
     */
    public void reportAdOnce(final int gravity, final AdModel ad, final boolean onlyStartTheme) {
        final String key = String.valueOf(AdUtils.getAdType(ad));
        if (!markOnce(key, onlyStartTheme ? 1 : 0)) {
            return;
        }
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create().flag(gravity).tag(key);
                if (onlyStartTheme) {
                    builder.type(StringDecoder.decryptString(new byte[]{}, 12));
                } else {
                    builder.type(Base64Decryptor.decodeString(new byte[]{}, 134));
                }
                return builder;
            }
        }, onlyStartTheme ? Base64Decryptor.decodeString(new byte[]{}, 108) : Base64Decryptor.decodeString(new byte[]{}, 33), true);
    }

    /**
     * The type is set immediately on the caller's own builder, on the calling thread, and get()
     * later returns that same object. Any changes the caller makes to the builder after this call
     * therefore show up in the sent event.
     */
    public void reportBuilder(final AdEventBuilder eventBuilder) {
        if (isNullRequest(eventBuilder)) {
            return;
        }
        eventBuilder.type(Base64Decryptor.decodeString(new byte[]{}, 53));
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                return eventBuilder;
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 101), true);
    }

    private boolean isNullRequest(AdEventBuilder eventBuilder) {
        return eventBuilder == null;
    }

    /**
     * The enabled state is encoded as 1 or 0. Each non-empty item is followed by a separator, so
     * the joined string ends with one: ["a", "", "b"] yields a, separator, b, separator. A null or
     * empty array leaves the key out. The time is read when get() runs.
     */
    public void reportArray(final boolean enabled, final String[] items) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 110), enabled ? 1 : 0);
                    if (items != null && items.length > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String item : items) {
                            if (!TextUtils.isEmpty(item)) {
                                stringBuilder.append(item);
                                stringBuilder.append(Base64Decryptor.decodeString(new byte[]{}, 159));
                            }
                        }
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 242), stringBuilder.toString());
                    }
                } catch (Throwable e) {
                }
                return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 197)).time(System.currentTimeMillis() / 1000).payload(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 57), true);
    }

    /**
     * The only method in this class that passes a caller-chosen value as the third enqueue
     * argument; every other path passes true. SdkContext.isAllowed is checked inside get(). detail
     * and mode are added only when the name is allowed, and a mode matching neither of the two
     * strings adds nothing. A JSONException is not caught here and propagates out of get().
     */
    public void reportFlagged(final String name, final String detail, final String mode, final boolean forced) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder event = AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 101));
                boolean isAllowed = SdkContext.getInstance().isAllowed(name);
                JSONObject json = new JSONObject();
                if (isAllowed) {
                    if (!TextUtils.isEmpty(detail)) {
                        json.put(StringDecoder.decryptString(new byte[]{}, 165), detail);
                    }
                    if (TextUtils.equals(mode, Base64Decryptor.decodeString(new byte[]{}, 209))) {
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 128), 0);
                    } else if (TextUtils.equals(mode, Base64Decryptor.decodeString(new byte[]{}, 182))) {
                        json.put(StringDecoder.decryptString(new byte[]{}, 175), 1);
                    }
                }
                if (forced) {
                    json.put(StringDecoder.decryptString(new byte[]{}, 201), 1);
                }
                event.payload(json.toString());
                return event;
            }
        }, StringDecoder.decryptString(new byte[]{}, 217), forced);
    }

    /**
     * deviceScore and the session count are read when get() runs. Holder readiness is added as 1
     * or 0, and the result's text and code are added only when a result exists. With a null
     * holder, only the first two fields are sent.
     */
    public void reportDeviceInfo(final long deviceScore, final AdStateHolder adStateHolder) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.put(Base64Decryptor.decodeString(new byte[]{}, 216), deviceScore);
                int count = AdSessionCounter.getCount();
                json.put(StringDecoder.decryptString(new byte[]{}, 122), count);
                if (adStateHolder != null) {
                    json.put(StringDecoder.decryptString(new byte[]{}, 241), adStateHolder.isReady() ? 1 : 0);
                    ResultWrapper result = adStateHolder.getResult();
                    if (result != null) {
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 184), result.toString());
                        json.put(StringDecoder.decryptString(new byte[]{}, 157), result.getCode());
                    }
                }
                return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 30)).payload(json.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 54), true);
    }

    /**
     * Nested objects are stored as strings, so the receiver gets escaped JSON text rather than
     * embedded objects. A null errorMessage or adTag drops its key, because put with null removes
     * it. The session count is read when get() runs.
     */
    public void reportFullPayload(final String errorMessage, final String adTag, final boolean enabled, final long duration, final JSONObject metaInfo, final JSONObject setting, final JSONObject pluginInfo) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decryptString(new byte[]{}, 21), duration);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 59), errorMessage);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 190), adTag);
                json.put(StringDecoder.decryptString(new byte[]{}, 76), enabled);
                if (metaInfo != null) {
                    json.put(StringDecoder.decryptString(new byte[]{}, 170), metaInfo.toString());
                }
                if (setting != null) {
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 162), setting.toString());
                }
                if (pluginInfo != null) {
                    json.put(StringDecoder.decryptString(new byte[]{}, 67), pluginInfo.toString());
                }
                int count = AdSessionCounter.getCount();
                json.put(Base64Decryptor.decodeString(new byte[]{}, 145), count);
                return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 194)).payload(json.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 185), true);
    }

    /**
     * A null session is ignored. The extras object and duration are taken from the session at the
     * call, but the extra fields are added to that same object only inside get(). If getExtras
     * returned null, the NullPointerException is swallowed and the event goes out with no payload.
     */
    public void reportCounter(final int adType, final AdTrackingSession session) {
        if (session == null) {
            return;
        }
        final JSONObject extras = session.getExtras(-1L);
        final long duration = session.getDuration();
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 75));
                try {
                    extras.put(StringDecoder.decryptString(new byte[]{}, 59), duration);
                    extras.put(StringDecoder.decryptString(new byte[]{}, 64), 1);
                    extras.put(StringDecoder.decryptString(new byte[]{}, 61), adType);
                    adEventBuilder.payload(extras.toString());
                } catch (Throwable e) {
                }
                return adEventBuilder;
            }
        }, StringDecoder.decryptString(new byte[]{}, 151), true);
    }

    /**
     * Forwards to reportDetailed with a null result.
     */
    public void reportTagged(int adType, long duration, String sdkVersion) {
        reportDetailed(adType, duration, null, sdkVersion);
    }

    /**
     * Sentinels mark missing inputs: a negative duration, an adType of -1 and an empty sdkVersion
     * each leave their key out of the payload. A failure while building the JSON is swallowed, and
     * the builder is returned without a payload.
     */
    public void reportDetailed(final int adType, final long duration, final Boolean result, final String sdkVersion) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 31));
                try {
                    JSONObject json = new JSONObject();
                    if (duration >= 0) {
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 212), duration);
                    }
                    if (result != null) {
                        json.put(StringDecoder.decryptString(new byte[]{}, 89), result.booleanValue() ? 1 : 2);
                    }
                    json.put(StringDecoder.decryptString(new byte[]{}, 89), 1);
                    if (adType != -1) {
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 230), adType);
                    }
                    if (!TextUtils.isEmpty(sdkVersion)) {
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 249), sdkVersion);
                    }
                    adEventBuilder.payload(json.toString());
                } catch (Throwable e) {
                }
                return adEventBuilder;
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 38), true);
    }

    /**
     * The ad type travels only in the builder's code field.
     */
    public void reportCode(final int adType) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 247)).code(adType);
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 220), true);
    }

    /**
     * The payload's success field is 1 exactly when code is 0. The code is also set on the
     * builder. tag and source become the builder's tag and target, while name and detail go only
     * into the payload.
     */
    public void reportQuad(final int code, final String name, final String source, final String tag, final String detail) {
        SdkInitializer.getSettings().enqueue(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.put(Base64Decryptor.decodeString(new byte[]{}, 22), code == 0 ? 1 : 0);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 209), code);
                json.put(StringDecoder.decryptString(new byte[]{}, 172), name);
                json.put(StringDecoder.decryptString(new byte[]{}, 59), detail);
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 47)).code(code).tag(tag).target(source).payload(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 21), true);
    }

    /**
     * A null or empty tag is rejected at the call. The tag serves as both the event type and the
     * queue key, and extras is optional.
     */
    public void reportWithJson(final String tag, final JSONObject extras) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create().type(tag);
                if (extras != null) {
                    builder.payload(extras.toString());
                }
                return builder;
            }
        }, tag);
    }

    /**
     * Same as reportErrorDetails with no tag object.
     */
    public void reportError(String message, Throwable throwable) {
        reportErrorDetails(message, null, throwable);
    }

    /**
     * putOpt skips null names and values, so a missing message, tag or throwable is simply left
     * out of the payload instead of causing an error.
     */
    public void reportErrorDetails(final String message, final JSONObject tag, final Throwable throwable) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.putOpt(StringDecoder.decryptString(new byte[]{}, 112), message);
                json.putOpt(StringDecoder.decryptString(new byte[]{}, 97), tag);
                json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 112), throwable);
                return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 212)).payload(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 180));
    }

    /**
     * ad is not checked here and is dereferenced inside get(), so a null ad throws there and no
     * request is built. The feedback record is added as its JSON only when present.
     */
    public void reportAdTiming(final AdModel ad, final long ts, final boolean isFirst, final boolean isVideo) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.put(Base64Decryptor.decodeString(new byte[]{}, 160), ad.getAdFlagText());
                json.put(Base64Decryptor.decodeString(new byte[]{}, 244), isFirst);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 160), ts);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 47), isVideo);
                AdFrequencyRecord record = ad.getAdFeedback();
                if (record != null) {
                    json.put(StringDecoder.decryptString(new byte[]{}, 29), record.toJson());
                }
                json.put(Base64Decryptor.decodeString(new byte[]{}, 93), ad.getLandingPageUrl());
                return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 69)).payload(json.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 8));
    }

    /**
     * width is always present because an int is never null. The other three are added with putOpt
     * and skipped when null.
     */
    public void reportLabeled(String name, final String error, final int width, final JSONObject data) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 24), error);
                json.putOpt(StringDecoder.decryptString(new byte[]{}, 129), name);
                json.putOpt(StringDecoder.decryptString(new byte[]{}, 115), data);
                json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 214), width);
                return AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 20)).payload(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 237));
    }

    /**
     * Wraps the single boolean in a one-key payload with a fixed type and key.
     */
    public void reportBool(final boolean b) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.put(Base64Decryptor.decodeString(new byte[]{}, 13), b);
                return AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 174)).payload(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 114));
    }

    /**
     * data is put first, and ExtraMerger.merge then adds ad-derived fields to the same object
     * before it is serialized. A null data removes its key. A null ad only skips the target.
     */
    public void reportAdObject(final AdModel ad, final Object data) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 226));
                AdModel adModel = ad;
                if (adModel != null) {
                    adEventBuilder.target(adModel.getAdFlagText());
                }
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decryptString(new byte[]{}, 39), data);
                ExtraMerger.merge(json, ad);
                adEventBuilder.payload(json.toString());
                return adEventBuilder;
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 200));
    }

    /**
     * code and message go on the builder's own fields. The payload holds only what ExtraMerger
     * adds from the ad.
     */
    public void reportAdCode(final AdModel ad, final int code, final String message) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 239));
                AdModel adModel = ad;
                if (adModel != null) {
                    adEventBuilder.target(adModel.getAdFlagText());
                }
                adEventBuilder.code(code);
                adEventBuilder.message(message);
                JSONObject json = new JSONObject();
                ExtraMerger.merge(json, ad);
                adEventBuilder.payload(json.toString());
                return adEventBuilder;
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 229));
    }

    /**
     * The text is wrapped in a one-key payload, and a null text leaves "{}". The ad flag text
     * becomes the target when an ad is given.
     */
    public void reportAdText(final AdModel ad, final String text) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create().type(Base64Decryptor.decodeString(new byte[]{}, 252));
                AdModel adModel = ad;
                if (adModel != null) {
                    adEventBuilder.target(adModel.getAdFlagText());
                }
                JSONObject json = new JSONObject();
                json.put(Base64Decryptor.decodeString(new byte[]{}, 37), text);
                adEventBuilder.payload(json.toString());
                return adEventBuilder;
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 59));
    }

    /**
     * key and value are sent together in the payload, and the ad flag text becomes the target when
     * an ad is given.
     */
    public void reportAdNumber(final AdModel ad, final String key, final long value) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create().type(StringDecoder.decryptString(new byte[]{}, 158));
                AdModel adModel = ad;
                if (adModel != null) {
                    adEventBuilder.target(adModel.getAdFlagText());
                }
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decryptString(new byte[]{}, 26), key);
                json.put(StringDecoder.decryptString(new byte[]{}, 231), value);
                adEventBuilder.payload(json.toString());
                return adEventBuilder;
            }
        }, StringDecoder.decryptString(new byte[]{}, 56));
    }

    /**
     * tag is both the event type and the queue key. Target and landing-page url are set only when
     * an ad is present, and extras is optional, which is how reportAdEvent sends an event without
     * a payload.
     */
    public void reportAdWithExtra(final AdModel ad, final String tag, final JSONObject extras) {
        reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create().type(tag);
                AdModel adModel = ad;
                if (adModel != null) {
                    builder.target(adModel.getAdFlagText()).url(ad.getLandingPageUrl());
                }
                if (extras != null) {
                    builder.payload(extras.toString());
                }
                return builder;
            }
        }, tag);
    }

    /**
     * Static wrapper that goes through reportDefault, so the type and time are overwritten with
     * that path's key and the call-time seconds. The result field is 2 on success and 1 on
     * failure. size is both the flag and a payload field. The (int) cast keeps only the low 32
     * bits of cost. adRequest is dereferenced inside get(), so a null request throws there.
     */
    public static void reportSdkResult(final AdRequest adRequest, final boolean isSuccess, final long cost, final long suppliers, final long index, final int size) {
        getInstance().reportDefault(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                int result = isSuccess ? 2 : 1;
                JSONObject json = new JSONObject();
                json.putOpt(StringDecoder.decryptString(new byte[]{}, 59), result);
                json.putOpt(StringDecoder.decryptString(new byte[]{}, 16), suppliers);
                json.putOpt(StringDecoder.decryptString(new byte[]{}, 64), index);
                json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 78), size);
                return AdEventBuilder.create().flag(size).tag(adRequest.getTag()).code((int) cost).payload(json.toString());
            }
        });
    }
}
