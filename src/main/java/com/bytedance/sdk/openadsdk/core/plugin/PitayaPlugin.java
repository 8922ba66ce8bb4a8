/*
 * Connects the ad SDK to a separately loaded plugin that is reached through the plugin function
 * registered under 10003 in SdkContext. initPlugin assembles an options bundle and hands it back
 * through the caller's callback with code 1001. The bundle holds settings, the context, a store
 * callback, a result handler and an executor. When the plugin reports its result, the handler sets
 * the ready flag, answers the caller with 0 or -1, registers for foreground and background events
 * on success, and reports the elapsed time. requestData, sendEvent and the lifecycle callbacks
 * forward to the 10003 function with codes 1003, 1004 and 1008. The shared flags decide which
 * calls act: loading lets only one initPlugin call build the bundle, and ready gates isInitialized
 * and lifecycle forwarding.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.network.request.RequestItem;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.store.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.util.SupportChecker;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.upload.SdkInitializer;
import com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder;
import com.bytedance.sdk.openadsdk.bridge.PluginValueParser;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import app.crypto.Base64Decryptor;
import app.values.plugin.group.core.impl.GroupList;

import org.json.JSONException;
import org.json.JSONObject;

@ATS(value = "pitaya", single = true)
public class PitayaPlugin implements ActivityLifecycleTracker.ForegroundListener, AdPluginService {

    /**
     * Set by the first initPlugin call that passes the early checks and not cleared in this class.
     * Any later call made while ready is still false therefore returns without invoking its
     * callback.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Written by the init result handler with the plugin's reported readiness. It is read by
     * isInitialized, so it also gates getAvailableCallback and the lifecycle forwarding.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Built lazily by initCallback and placed in the init bundle under key 38, giving the plugin a
     * way to write and read entries in KeyValueStore.
     */
    private Function<SparseArray<Object>, Object> pluginCallback;

    /**
     * Builds the dispatcher only when none exists yet, so repeated init attempts reuse the same
     * instance.
     */
    private void initCallback() {
        if (pluginCallback == null) {
            pluginCallback = new PluginDispatcher() {
                @Override
                public <T> T applyFunction(int actionCode, PluginValueSet paramSet, Class<T> resultType) {
                    // Arguments arrive wrapped in a SparseArray under key -99999979. The parser
                    // exposes them, and the JSON argument sits under key 10.
                    SparseArray receiver = paramSet.objectValue(-99999979, SparseArray.class);
                    PluginValueParser handler = new PluginValueParser(receiver);
                    try {
                        // 1 stores a value, 2 reads one back
                        if (actionCode == 1) {
                            JSONObject arg = handler.getValues().objectValue(10, JSONObject.class);
                            String key = arg.optString(StringDecoder.decryptString(new byte[]{}, 131));
                            String name = arg.optString(Base64Decryptor.decodeString(new byte[]{}, 239));
                            String val = arg.optString(Base64Decryptor.decodeString(new byte[]{}, 77));
                            // The write is keyed by both the key and the name fields. The reply is
                            // a JSON object holding one boolean true entry, returned under key 37.
                            KeyValueStore.getInstance().put(key, name, val);
                            JSONObject result = new JSONObject();
                            result.put(StringDecoder.decryptString(new byte[]{}, 205), true);
                            return (T) RequestBuilder.create().put(37, result).build();
                        } else if (actionCode == 2) {
                            JSONObject arg = handler.getValues().objectValue(10, JSONObject.class);
                            String key = arg.optString(StringDecoder.decryptString(new byte[]{}, 251));
                            String name = arg.optString(Base64Decryptor.decodeString(new byte[]{}, 52));
                            String val = KeyValueStore.getInstance().get(key, name);
                            JSONObject result = new JSONObject();
                            // The result is keyed by the requested name, so the caller finds the
                            // value under the same name it sent.
                            result.put(name, val);
                            return (T) RequestBuilder.create().put(37, result).build();
                        }
                    } catch (JSONException err) {
                        Logger2.logThrowable(err);
                        // A JSON failure still produces a reply, an empty JSON object under key
                        // 37, instead of propagating the exception.
                        return (T) RequestBuilder.create().put(37, new JSONObject()).build();
                    }
                    // Action codes other than 1 and 2 fall through to the base dispatcher.
                    return super.applyFunction(actionCode, paramSet, resultType);
                }
            };
        }
    }

    @Override
    @ATSMethod(1)
    public void initPlugin(Context context, final Function<SparseArray<Object>, Object> callback) {
        // Captured before any check so that the cost reported later covers the whole init round
        // trip up to the result handler.
        final long startTime = System.currentTimeMillis();
        // Without the 10003 function the plugin cannot be reached, so the caller gets -1
        // immediately.
        if (SdkContext.getPluginFunction(10003) == null) {
            if (callback != null) {
                callback.apply(RequestBuilder.create().code(-1).resultType(Void.class).build());
            }
            return;
        }
        // Once the plugin has reported ready, later calls answer 0 without rebuilding the bundle.
        if (this.isInitialized()) {
            if (callback != null) {
                callback.apply(RequestBuilder.create().code(0).resultType(Void.class).build());
            }
            return;
        }
        try {
            // compareAndSet admits exactly one caller. Concurrent or later callers skip this block
            // while ready is still false.
            if (loading.compareAndSet(false, true)) {
                // Collects the SDK version name, the channel, several fixed flags and counts, and
                // the session id for the plugin.
                JSONObject initOptions = new JSONObject();
                initOptions.put(StringDecoder.decryptString(new byte[]{}, 176), Base64Decryptor.decodeString(new byte[]{}, 141));
                initOptions.put(StringDecoder.decryptString(new byte[]{}, 199), SdkConfig.versionName);
                initOptions.put(StringDecoder.decryptString(new byte[]{}, 78), SdkConfig.channel);
                initOptions.put(Base64Decryptor.decodeString(new byte[]{}, 33), Base64Decryptor.decodeString(new byte[]{}, 0));
                initOptions.put(Base64Decryptor.decodeString(new byte[]{}, 200), false);
                initOptions.put(Base64Decryptor.decodeString(new byte[]{}, 201), true);
                initOptions.put(Base64Decryptor.decodeString(new byte[]{}, 128), 2);
                initOptions.put(StringDecoder.decryptString(new byte[]{}, 152), 2);
                initOptions.put(Base64Decryptor.decodeString(new byte[]{}, 93), true);

                initOptions.put(Base64Decryptor.decodeString(new byte[]{103,43,101,79,51,75,102,56,110,85,85,77,68,49,79,86,116,74,111,61,10}, 62), SdkInitializer.SESSION_ID);

                // Must run before key 38 is filled; otherwise the first init would put a null
                // callback into the bundle.
                initCallback();

                GroupList bd = GroupList.create();

                bd.put(21, initOptions);
                bd.put(22, context);
                bd.put(38, pluginCallback);
                // Handler for the plugin's init outcome, stored in the bundle under key 1.
                PluginDispatcher task = new PluginDispatcher() {
                    @Override
                    public PluginValueSet handleResultEvent(int actionCode, AdStateHolder result) {
                        // Set before the caller is answered, so a callback that queries
                        // isInitialized sees the new state.
                        PitayaPlugin.this.ready.set(result.isReady());
                        if (!result.isReady()) {
                            if (result.getResult() != null) {
                                Logger2.logMessage(StringDecoder.decryptString(new byte[]{}, 131), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 247)).append(result.getResult().toString()).toString());
                            }
                            if (callback != null) {
                                callback.apply(RequestBuilder.create().code(-1).resultType(Void.class).build());
                            }
                        } else {
                            if (callback != null) {
                                callback.apply(RequestBuilder.create().code(0).resultType(Void.class).build());
                            }
                            // Only a successful result registers this instance for foreground and
                            // background events.
                            doRegister(PitayaPlugin.this);
                        }
                        // Runs on both success and failure, with the milliseconds elapsed since
                        // initPlugin was entered.
                        reportCallback(PitayaPlugin.this, System.currentTimeMillis() - startTime, result);
                        return super.handleResultEvent(actionCode, result);
                    }
                };

                bd.put(1, task);
                ExecutorService svc = TaskExecutor.getExecutor();

                // Shared executor handed to the plugin under key 13.
                bd.put(13, svc);

                GroupList.ArrayValueSet opts = (GroupList.ArrayValueSet) bd.build();
                RequestBuilder request = RequestBuilder.from(opts.sparseArray());
                // The finished bundle goes back through the caller's callback with code 1001, not
                // to the 10003 function.
                callback.apply(request.code(1001).resultType(Void.class).build());
            }
        } catch (Throwable t) {
            // Any failure while building the bundle is logged and answered with -1. The loading
            // flag stays set.
            Logger2.logMessage(StringDecoder.decryptString(new byte[]{}, 227), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 120)).append(t.getMessage()).toString());
            if (callback != null) {
                callback.apply(RequestBuilder.create().code(-1).resultType(Void.class).build());
            }
        }
    }


    /**
     * Static entry used by the anonymous result handler to register the plugin instance.
     */
    public static void doRegister(PitayaPlugin plugin) {
        plugin.registerListener();
    }

    @Override
    @ATSMethod(2)
    public boolean isSupported() {
        // Checks run in order and the first failing one returns false. They require plugin
        // availability, SDK versionCode of at least 5003 and API 28 or higher, then reject API 29
        // on manufacturers matched by isSpecialVendor. For example, a matching device on API 29
        // gets false even if SupportChecker would accept its runtime info.
        if (!SdkConfig.isPluginAvailable()) return false;
        if (SdkConfig.versionCode < 5003) return false;
        if (Build.VERSION.SDK_INT < 28) return false;
        if (isSpecialVendor() && Build.VERSION.SDK_INT == 29) return false;
        String hostInfo = SdkContext.getInstance().getRuntimeInfo();
        return SupportChecker.isSupported(hostInfo);
    }

    public boolean isSpecialVendor() {
        // Lowercases the manufacturer and tests two substrings. A null or empty manufacturer
        // counts as no match.
        String brand = Build.MANUFACTURER;
        if (TextUtils.isEmpty(brand)) {
            return false;
        }
        brand = brand.toLowerCase();
        return brand.contains(Base64Decryptor.decodeString(new byte[]{}, 180))
                || brand.contains(StringDecoder.decryptString(new byte[]{}, 18));
    }

    @Override
    @ATSMethod(3)
    public boolean isInitialized() {
        // Reflects only the last reported plugin result, not whether a load is in progress.
        return ready.get();
    }

    @Override
    @ATSMethod(4)
    public void requestData(String path, JSONObject params, Function<SparseArray<Object>, Object> callback) {
        Function<SparseArray<Object>, Object> svc = SdkContext.getPluginFunction(10003);
        if (svc == null) {
            if (callback != null) {
                // With no 10003 function, the caller gets code 8 and an error bundle under
                // -99999979. The bundle holds code -6, success false, a message, and the path
                // under key 5 as extra.
                SparseArray<Object> val = CallbackParamBuilder.create().code(-6).success(false).message(Base64Decryptor.decodeString(new byte[]{}, 142)).extra(RequestBuilder.create().put(5, path).build()).build();
                callback.apply(RequestBuilder.create().code(8).resultType(Void.class).put(-99999979, val).build());
            }
            return;
        }

        JSONObject ext = new JSONObject();
        try {
            // Request timestamp in milliseconds. If the put fails, the error is only logged and
            // the request is still sent.
            ext.put(StringDecoder.decryptString(new byte[]{}, 113), System.currentTimeMillis());
        } catch (JSONException t) {
            Logger2.logThrowable(t);
        }
        // Path goes under 25, params under 26, the caller's callback under 1 so the plugin can
        // answer it directly, and the extra data under 37.
        svc.apply(RequestBuilder.create().code(1003).resultType(Void.class).put(25, path).put(26, params).put(1, callback).put(37, ext).build());
    }

    @Override
    @ATSMethod(value = 5)
    public void unusedListener(String eventName, RequestItem listener) {
    }

    @Override
    @ATSMethod(6)
    public void sendEvent(String eventName, Function<SparseArray<Object>, Object> callback) {
        Function<SparseArray<Object>, Object> svc = SdkContext.getPluginFunction(10003);
        // If the 10003 function is missing, nothing is sent and the callback is never invoked.
        if (svc != null) {
            GroupList bd = GroupList.create();

            bd.put(1, callback);
            bd.put(25, eventName);
            GroupList.ArrayValueSet data = (GroupList.ArrayValueSet) bd.build();
            RequestBuilder b = RequestBuilder.from(data.sparseArray());
            // The event name goes under 25 and the callback under 1, dispatched with code 1004.
            svc.apply(b.code(1004).resultType(Void.class).build());
        }
    }

    private void dispatchReport(long cost, AdStateHolder ret) {
        // Passes the init cost in milliseconds together with the plugin's result to the event
        // reporter.
        AdEventReporter.getInstance().reportDeviceInfo(cost, ret);
    }

    @Override
    public void onForeground() {
        try {
            // Skipped while the SDK is restricted. Otherwise code 1008 is sent with state 0 under
            // key 36; onBackground sends 1. Throwables are logged so lifecycle dispatch is not
            // interrupted.
            if (AdSdkManager.getInstance().isRestricted()) return;
            Function<SparseArray<Object>, Object> svc = getAvailableCallback();
            if (svc != null) {
                svc.apply(RequestBuilder.create().code(1008).resultType(Void.class).put(36, Integer.valueOf(0)).build());
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    @Override
    public void onBackground() {
        try {
            if (AdSdkManager.getInstance().isRestricted()) return;
            Function<SparseArray<Object>, Object> svc = getAvailableCallback();
            if (svc != null) {
                // State 1 under key 36 marks the move to the background.
                svc.apply(RequestBuilder.create().code(1008).resultType(Void.class).put(36, Integer.valueOf(1)).build());
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    /**
     * Returns the 10003 function only after the plugin has reported ready, and null otherwise.
     */
    private Function<SparseArray<Object>, Object> getAvailableCallback() {
        Function<SparseArray<Object>, Object> svc = SdkContext.getPluginFunction(10003);
        if (svc == null) return null;
        if (!this.isInitialized()) return null;
        return svc;
    }

    private void registerListener() {
        ActivityLifecycleTracker tr = AdSdkManager.getInstance().getLifecycleTracker();
        // With no tracker, the plugin receives no foreground or background notifications.
        if (tr != null) {
            tr.addForegroundListener(this);
        }
    }

    /**
     * Static bridge that lets the anonymous handler reach the private report method.
     */
    public static void reportCallback(PitayaPlugin plugin, long cost, AdStateHolder ret) {
        plugin.dispatchReport(cost, ret);
    }

    /**
     * Exposes the live flag object, so a write through it changes what isInitialized returns.
     */
    public static AtomicBoolean getReadyFlag(PitayaPlugin plugin) {
        return plugin.ready;
    }

}
