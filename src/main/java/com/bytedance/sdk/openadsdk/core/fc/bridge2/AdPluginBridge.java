/*
 * Keeps download state for a plugin in per-id objects and answers numbered calls against them.
 * applyFunction and call pass a method index and a parameter map to dispatch. dispatch reads an
 * integer id from the map and then does one of three things: it builds an info, model or settings
 * object from the map, it reads or changes one field of a stored object, or it forwards an action
 * to DownloadBridge, its download manager or an Android system service. Built objects and the
 * builders they came from live in six concurrent maps keyed by that id, until removeAll drops
 * every entry for the id. Outbound requests go through a plugin function that getInvoker fetches
 * once, caches and registers a callback with.
 */
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.download.ImagePreloader;
import com.bytedance.sdk.openadsdk.core.event.ValueFunction;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.plugin.RequestBuilder;
import com.bytedance.sdk.openadsdk.plugin.util.ObjectWrapper;
import com.bytedance.sdk.openadsdk.plugin.util.function.FunctionHolder;
import com.ss.android.downloadlib.qv_2;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.qv.bz;
import com.ss.android.vf.vf.m.vf_2;
import com.ss.android.vf.vf.s.kk;
import com.ss.android.vf.vf.s.yq;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import app.crypto.Base64Decryptor;
import app.values.plugin.group.core.impl.GroupList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that the host reaches through applyFunction. Most public methods here are
 * thin wrappers that one numbered dispatch case calls with a value taken from the parameter map.
 */
public final class AdPluginBridge extends ValueFunction {

    /**
     * Declared volatile so that the double-checked locking in getInstance never hands another
     * thread a reference to a bridge whose constructor has not finished.
     */
    private static volatile AdPluginBridge instance;

    /**
     * Taken from whichever getInstance call creates the bridge. It is then passed to
     * DownloadBridge actions, to deep-link and file handling in dispatch, and to
     * handleDownloadIntent.
     */
    private final Context context;

    /**
     * Info builders are kept after building so that updateInfo can apply new values to the same
     * builder and build again for the id. buildInfo, buildInfoLegacy and case 23 write here.
     */
    private Map<Integer, com.ss.android.s.vf.vf.m.vf> infoBuilders = new ConcurrentHashMap<>();
    /**
     * Built info objects. Every info getter and setter reads this map first, and so do the
     * dispatch cases that need a path or an id. Several of those cases fall back to values in the
     * parameter map only when the id has no entry here.
     */
    private Map<Integer, com.ss.android.s.vf.vf.m> infos = new ConcurrentHashMap<>();
    /**
     * Model builders, written by buildExtra and by the six-argument setCode. Each write replaces
     * the earlier builder for the id.
     */
    private Map<Integer, com.ss.android.s.vf.vf.vf.vf_2> extraBuilders = new ConcurrentHashMap<>();
    /**
     * Built model objects read by the model getters. Dispatch cases 12, 13, 16 and 17 use a model
     * passed in the map only when this map has none for the id.
     */
    private Map<Integer, com.ss.android.s.vf.vf.vf> models = new ConcurrentHashMap<>();
    /**
     * Settings builders written by buildSettings and buildSettingsSimple, kept under the same id
     * as the built settings object.
     */
    private Map<Integer, com.ss.android.s.vf.vf.s.vf> settingsBuilders = new ConcurrentHashMap<>();
    /**
     * Built settings objects. When an id has no entry, the settings getters return empty text,
     * null, zero or true.
     */
    private Map<Integer, com.ss.android.s.vf.vf.s> settings = new ConcurrentHashMap<>();

    /**
     * Plugin function cached by getInvoker. It stays null until the SDK config object reports
     * available, so requestUri, requestMap and showNotification return null or only log a warning
     * before then.
     */
    private Function<SparseArray<Object>, Object> invoker;

    /**
     * Private, so getInstance is the only way to obtain the bridge.
     */
    private AdPluginBridge(Context context) {
        this.context = context;
    }

    /**
     * The unsynchronized first check keeps later calls lock-free. The second check inside the lock
     * stops two threads racing through the first check from each creating a bridge. The context of
     * the call that creates the instance is kept, and the context argument of every later call is
     * ignored.
     */
    public static AdPluginBridge getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPluginBridge.class) {
                if (instance == null) {
                    instance = new AdPluginBridge(context);
                }
            }
        }
        return instance;
    }

    /**
     * Narrows a raw map value to the listener type used by case 17. A missing or differently typed
     * value becomes null instead of causing a ClassCastException, and the other as… helpers below
     * follow the same rule.
     */
    private yq asExtraListener(Object value) {
        if (value instanceof yq) {
            return (yq) value;
        }
        return null;
    }

    /**
     * Case 0 hands the result straight to the download dialog call, so a missing entry or any
     * non-Activity value arrives there as null.
     */
    private Activity getActivity(Object value) {
        if (value instanceof Activity) {
            return (Activity) value;
        }
        return null;
    }

    /**
     * Feeds isListenerReady. A null result makes cases 12 and 13 take the overload without a
     * listener.
     */
    private kk asListener(Object value) {
        if (value instanceof kk) {
            return (kk) value;
        }
        return null;
    }

    /**
     * dispatch calls this only after getModel returned null for the id, so a stored model always
     * wins over one passed in the map.
     */
    private vf_2 asModel(Object value) {
        if (value instanceof vf_2) {
            return (vf_2) value;
        }
        return null;
    }

    /**
     * Feeds setCallback and setCallbackWithFlag. A value of any other type, or no value, reaches
     * them as null.
     */
    private com.ss.android.vf.vf.s.ei asControllerCallback(Object value) {
        if (value instanceof com.ss.android.vf.vf.s.ei) {
            return (com.ss.android.vf.vf.s.ei) value;
        }
        return null;
    }

    /**
     * Reached from dispatch case 73. Like each setter below, it looks up the stored object by id
     * and silently does nothing when no build case has stored one for that id.
     */
    public void setString(int infoId, String value) {
        com.ss.android.s.vf.vf.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return;
        }
        settingsVar.s(value);
    }

    /**
     * Reached from case 127, which unboxes a Long from the map. An id without an info object turns
     * this into a no-op.
     */
    public void setLongValue(int infoId, long value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return;
        }
        mVar.s(value);
    }

    /**
     * Reached from case 78. It writes to the settings object for the id, not to the info object.
     */
    public void setStringValue(int infoId, String value) {
        com.ss.android.vf.vf.m.s mVar = getSettings(infoId);
        if (mVar == null) {
            return;
        }
        mVar.vf(value);
    }

    /**
     * Reached from case 149. The setters that return the info object give null for an unknown id.
     * dispatch discards the returned value in every case that calls them, so the result matters
     * only to direct callers.
     */
    public com.ss.android.s.vf.vf.m setIntC(int infoId, int value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.s(value);
    }

    /**
     * Reached from case 134, which unboxes an Integer from the map. If the key is absent, the
     * unboxing throws before this runs.
     */
    public com.ss.android.s.vf.vf.m setIntB(int infoId, int value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.vf(value);
    }

    /**
     * Reached from case 143. The map value is passed through as is, so a missing key forwards
     * null.
     */
    public com.ss.android.s.vf.vf.m setMimeB(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.n(value);
    }

    /**
     * Reached from case 148. The Boolean must be present in the map or unboxing throws.
     */
    public com.ss.android.s.vf.vf.m setEnabledB(int infoId, boolean enabled) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.cy(enabled);
    }

    /**
     * Reached from case 150. It uses the same lookup-then-forward pattern as setMimeB on a
     * different field.
     */
    public com.ss.android.s.vf.vf.m setMimeC(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.d(value);
    }

    /**
     * Reached from case 133, which requires a Boolean in the map.
     */
    public com.ss.android.s.vf.vf.m setTextFlag(int infoId, boolean flag) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.m(flag);
    }

    /**
     * Reached from case 152, which requires a Boolean in the map.
     */
    public com.ss.android.s.vf.vf.m setFlagC(int infoId, boolean flag) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.x(flag);
    }

    /**
     * Reached from case 131. It returns nothing, unlike the neighbouring setters that hand back
     * the info object.
     */
    public void setPathValue(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return;
        }
        mVar.cy(value);
    }

    /**
     * Reached from case 140 with a string from the map, which may be null.
     */
    public com.ss.android.s.vf.vf.m setUrlB(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.b(value);
    }

    /**
     * Reached from case 145, which requires a Boolean in the map.
     */
    public com.ss.android.s.vf.vf.m setFlagB(int infoId, boolean flag) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.qv(flag);
    }

    /**
     * Reached from case 141 through a raw List cast. The element types are not checked here, so a
     * list of non-strings fails only when something later reads the elements as strings.
     */
    public com.ss.android.s.vf.vf.m setListA(int infoId, List<String> value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.s(value);
    }

    /**
     * Reached from case 142 with a string from the map.
     */
    public com.ss.android.s.vf.vf.m setPackageB(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.fc(value);
    }

    /**
     * Reached from case 147 with a string from the map.
     */
    public com.ss.android.s.vf.vf.m setPackageC(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.g(value);
    }

    /**
     * Reached from case 146 with a string from the map.
     */
    public com.ss.android.s.vf.vf.m setDirB(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.p(value);
    }

    /**
     * Reached from case 124. That case casts the map value to Long, so an Integer stored under the
     * key throws ClassCastException rather than being widened.
     */
    public void setLong(int infoId, long value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return;
        }
        mVar.vf(value);
    }

    /**
     * Reached from case 132. It needs a Long in the map, as setLong does.
     */
    public com.ss.android.s.vf.vf.m setLongB(int infoId, long value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.m(value);
    }

    /**
     * Reached from case 128 with a string from the map.
     */
    public void setTextValue(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return;
        }
        mVar.m(value);
    }

    /**
     * Reached from case 130 with a string from the map.
     */
    public void setNameValue(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return;
        }
        mVar.qv(value);
    }

    /**
     * Reached from case 46. It acts on the model map, not the info map, so it needs an earlier
     * buildExtra or six-argument setCode for the id.
     */
    public void setFlag(int adapterId, boolean flag) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return;
        }
        yqVar.vf(flag);
    }

    /**
     * Reached from case 136 with a string from the map.
     */
    public com.ss.android.s.vf.vf.m setStringB(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.ei(value);
    }

    /**
     * Reached from case 135 with a string from the map.
     */
    public com.ss.android.s.vf.vf.m setSizeText(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.uv(value);
    }

    /**
     * Reached from case 137 with a string from the map.
     */
    public com.ss.android.s.vf.vf.m setHeader(int infoId, String value) {
        com.ss.android.s.vf.vf.m mVar = getInfo(infoId);
        if (mVar == null) {
            return null;
        }
        return mVar.v(value);
    }

    /**
     * Builds a fresh model for the id from case 25 and replaces any earlier model builder and
     * model. Two boolean fields are always fixed, one true and one false. wifi and force are
     * applied only when dialog is true: for example, dialog=false with wifi=true leaves wifi unset
     * on the builder.
     */
    private void setCode(int adapterId, int code, int level, boolean dialog, boolean wifi, boolean force) {
        com.ss.android.s.vf.vf.vf.vf_2 builder = new com.ss.android.s.vf.vf.vf.vf_2()
                .vf(code)
                .s(level)
                .vf(true)
                .s(false);
        // The builder reference is stored before the dialog-dependent calls. The map therefore
        // holds the same object those calls then change.
        extraBuilders.put(adapterId, builder);
        if (dialog) {
            builder.ei(wifi);
            builder.v(force);
        }
        // The model is built only after the optional values are applied, so the stored model
        // includes them.
        com.ss.android.s.vf.vf.vf value = builder.vf();
        models.put(adapterId, value);
    }

    /**
     * Reached from case 33. Returns 0 when no model is stored for the id.
     */
    public int getCode(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return 0;
        }
        return yqVar.vf();
    }

    /**
     * Reached from case 44. Unlike the six-argument overload, this one changes the stored model in
     * place and builds nothing new.
     */
    public void setCode(int adapterId, int code) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return;
        }
        yqVar.s(code);
    }

    /**
     * Reached from case 50, which requires a Boolean in the map.
     */
    public void setEnabled(int adapterId, boolean enabled) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return;
        }
        yqVar.s(enabled);
    }

    /**
     * Reached from case 53. Whatever object the map holds is stored, including null when the key
     * is absent.
     */
    public void setValue(int adapterId, Object value) {
        com.ss.android.s.vf.vf.vf yqVar = getModel(adapterId);
        if (yqVar == null) {
            return;
        }
        yqVar.vf(value);
    }

    /**
     * Reached from case 26, which requires an Integer in the map.
     */
    private void setExtraValue(int adapterId, int value) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return;
        }
        yqVar.vf(value);
    }

    /**
     * Reached from case 28. Both calls share one try block that swallows any Throwable, so if
     * attaching the callback throws, the flag is never applied.
     */
    private void setCallbackWithFlag(int adapterId, boolean flag, com.ss.android.vf.vf.s.ei callback) {
        com.ss.android.s.vf.vf.vf yqVar = getModel(adapterId);
        if (yqVar == null) {
            return;
        }
        try {
            yqVar.vf(callback);
            yqVar.qv(flag);
        } catch (Throwable e) {
        }
    }

    /**
     * Reached from case 125. It writes to the info object, not the model.
     */
    public void setPausedFlag(int infoId, boolean paused) {
        com.ss.android.s.vf.vf.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return;
        }
        infoVar.vf(paused);
    }

    /**
     * Reached from case 54 with a JSONObject from the map.
     */
    public void setJson(int adapterId, JSONObject json) {
        com.ss.android.s.vf.vf.vf yqVar = getModel(adapterId);
        if (yqVar == null) {
            return;
        }
        yqVar.vf(json);
    }

    /**
     * Reached from case 72. The map value is forwarded without a type check.
     */
    public void setSettingsValue(int infoId, Object value) {
        com.ss.android.s.vf.vf.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return;
        }
        settingsVar.vf(value);
    }

    /**
     * Reached from case 49. It writes to the model for the id, not to the settings object.
     */
    public void setSettingsFlag(int adapterId, boolean flag) {
        com.ss.android.s.vf.vf.vf yqVar = getModel(adapterId);
        if (yqVar == null) {
            return;
        }
        yqVar.m(flag);
    }

    /**
     * Reached from case 76 with a string from the map.
     */
    public void setSettingsText(int infoId, String text) {
        com.ss.android.s.vf.vf.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return;
        }
        settingsVar.m(text);
    }

    /**
     * Reached from case 30, which requires an Integer in the map.
     */
    public void setSettingsInt(int infoId, int value) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return;
        }
        settingsVar.vf(value);
    }

    /**
     * Reached from case 75 with a JSONObject from the map.
     */
    public void setJsonC(int infoId, JSONObject json) {
        com.ss.android.s.vf.vf.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return;
        }
        settingsVar.s(json);
    }

    /**
     * Reached from case 74 with a JSONObject from the map.
     */
    public void setSettingsObject(int infoId, JSONObject json) {
        com.ss.android.s.vf.vf.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return;
        }
        settingsVar.vf(json);
    }

    /**
     * Reached from case 62. Empty text when no settings object is stored; dispatch then wraps the
     * result with String.valueOf.
     */
    public String getSettingsString(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return "";
        }
        return settingsVar.x();
    }

    /**
     * Reached from case 63. It has the same missing-id rule as getSettingsString.
     */
    public String getSettingsString3(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return "";
        }
        return settingsVar.x();
    }

    /**
     * Reached from case 61. Empty text when no settings object is stored.
     */
    public String getSettingsString2(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return "";
        }
        return settingsVar.cy();
    }

    /**
     * Reached from case 40. Returns 0 when no model is stored.
     */
    public int getLevel(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return 0;
        }
        return yqVar.v();
    }

    /**
     * Reached from case 38. A missing model reads as 1 here, while getLevel and getCode report 0
     * for the same situation.
     */
    public int getState(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return 1;
        }
        return yqVar.x();
    }

    /**
     * Reached from case 34. This and the other model boolean getters below return false when the
     * id has no model.
     */
    public boolean isEnabled(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return false;
        }
        return yqVar.m();
    }

    /**
     * Reached from case 35.
     */
    public boolean isRunning(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return false;
        }
        return yqVar.qv();
    }

    /**
     * Reached from case 37.
     */
    public boolean isActive(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return false;
        }
        return yqVar.cy();
    }

    /**
     * Reached from case 39.
     */
    public boolean isLoaded(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return false;
        }
        return yqVar.ei();
    }

    /**
     * Reached from case 45.
     */
    public boolean isExtraFlag(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return false;
        }
        return yqVar.n();
    }

    /**
     * Reached from case 47.
     */
    public boolean isExtraPaused(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return false;
        }
        return yqVar.p();
    }

    /**
     * Reached from case 48.
     */
    public boolean isExtraReady(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return false;
        }
        return yqVar.g();
    }

    /**
     * Reached from case 52.
     */
    public boolean isExtraTrue(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return false;
        }
        return yqVar.q();
    }

    /**
     * Reached from case 51.
     */
    public boolean isExtraEnabled(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return false;
        }
        return yqVar.d();
    }

    /**
     * Reached from case 41. Returns null when the id has no model.
     */
    public JSONObject getExtraJson(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return null;
        }
        return yqVar.b();
    }

    /**
     * Reached from case 42. Returns null when the id has no model.
     */
    public Object getExtra(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return null;
        }
        return yqVar.fc();
    }

    /**
     * Reached from case 36. Returns null when the id has no model.
     */
    public Object getExtraObject(int adapterId) {
        vf_2 yqVar = getModel(adapterId);
        if (yqVar == null) {
            return null;
        }
        return yqVar.uv();
    }

    /**
     * Reached from case 55. It reads the stored model through its built type rather than through
     * vf_2.
     */
    public boolean isExtraEnabled2(int adapterId) {
        com.ss.android.s.vf.vf.vf extraVar = getModel(adapterId);
        if (extraVar == null) {
            return false;
        }
        return extraVar.kk();
    }

    /**
     * Plain map lookup with the id autoboxed. It returns null for any id that was never built or
     * has been cleared by removeAll.
     */
    private com.ss.android.s.vf.vf.m getInfo(int infoId) {
        return infos.get(infoId);
    }

    /**
     * Reached from case 81. Returns 0 for an unknown id.
     */
    public long getLongValue(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return 0L;
        }
        return infoVar.qv();
    }

    /**
     * Reached from case 120. An unknown id reads as true, as it does in isInfoEnabled,
     * isDownloadPaused, isInfoFinished and isInfoReady. A true from these getters therefore does
     * not prove that an info object exists.
     */
    public boolean isInfoPending(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return true;
        }
        return infoVar.zg();
    }

    /**
     * Reached from case 105. Returns true when no info object is stored.
     */
    public boolean isInfoEnabled(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return true;
        }
        return infoVar.ia();
    }

    /**
     * Reached from case 114. Returns false when no info object is stored.
     */
    public boolean isInfoVisible(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return false;
        }
        return infoVar.k();
    }

    /**
     * Reached from case 87. Returns empty text when no info object is stored.
     */
    public String getInfoPath(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.m();
    }

    /**
     * Reached from case 121.
     */
    public boolean isInfoFlag(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return false;
        }
        return infoVar.yn();
    }

    /**
     * Reached from case 93.
     */
    public boolean isInfoRunning(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return false;
        }
        return infoVar.p();
    }

    /**
     * Reached from case 92. Returns true when no info object is stored.
     */
    public boolean isDownloadPaused(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return true;
        }
        return infoVar.n();
    }

    /**
     * Reached from case 102.
     */
    public boolean isInfoComplete(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return false;
        }
        return infoVar.bz();
    }

    /**
     * Reached from case 122. Returns true when no info object is stored.
     */
    public boolean isInfoFinished(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return true;
        }
        return infoVar.nf();
    }

    /**
     * Reached from case 91. Returns true when no info object is stored.
     */
    public boolean isInfoReady(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return true;
        }
        return infoVar.fc();
    }

    /**
     * Reached from case 94.
     */
    public boolean isInfoActive(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return false;
        }
        return infoVar.g();
    }

    /**
     * Reached from case 95.
     */
    public boolean isInfoStarted(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return false;
        }
        return infoVar.g();
    }

    /**
     * Reached from case 103. Returns 0 for an unknown id.
     */
    public int getInfoSize(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return 0;
        }
        return infoVar.be();
    }

    /**
     * Reached from case 112. Returns 0 for an unknown id.
     */
    public int getInfoCount(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return 0;
        }
        return infoVar.fb();
    }

    /**
     * Reached from case 113. Returns null when no info object is stored.
     */
    public com.ss.android.vf.vf.cy.x getInfoExtra(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.bj();
    }

    /**
     * Reached from case 109. Returns null when no info object is stored.
     */
    public com.ss.android.vf.vf.cy.s getCreatedExtra(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.pa();
    }

    /**
     * Reached from case 84. Returns 0 for an unknown id.
     */
    public long getInfoLong(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return 0L;
        }
        return infoVar.uv();
    }

    /**
     * Reached from case 83. Returns 0 for an unknown id.
     */
    public long getInfoLong2(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return 0L;
        }
        return infoVar.x();
    }

    /**
     * Reached from case 97.
     */
    public String getDownloadUrl(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.q();
    }

    /**
     * Reached from case 104.
     */
    public String getFileName(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.if__3();
    }

    /**
     * Reached from case 82.
     */
    public String getInfoName(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.cy();
    }

    /**
     * Reached from case 119.
     */
    public String getInfoMime(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.mh();
    }

    /**
     * Reached from case 118.
     */
    public String getMimeType(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.mh();
    }

    /**
     * Reached from case 89. It also feeds the isAppInstalled fallback, where the missing info
     * object makes it return empty text.
     */
    public String getInfoUrl(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.v();
    }

    /**
     * Reached from case 110. Returns null when no info object is stored.
     */
    public List<String> getInfoList(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.dj();
    }

    /**
     * Reached from case 108.
     */
    public String getInfoTitle(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.i();
    }

    /**
     * Reached from case 85. Dispatch cases 4, 6, 8, 16 and 17 read this same accessor directly
     * when an info object is stored, and otherwise take a path string from the map.
     */
    public String getInfoDir(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.vf();
    }

    /**
     * Reached from case 88.
     */
    public String getInfoExtension(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.ei();
    }

    /**
     * Reached from case 107.
     */
    public String getInfoUrl2(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.f();
    }

    /**
     * Used by cases 5, 12 and 13 only when the id has no stored info object.
     */
    private com.ss.android.vf.vf.m.m asInfo(Object value) {
        if (value instanceof com.ss.android.vf.vf.m.m) {
            return (com.ss.android.vf.vf.m.m) value;
        }
        return null;
    }

    /**
     * Used only by updateInfo. A null result means no build case has run for the id.
     */
    private com.ss.android.s.vf.vf.m.vf getInfoBuilder(int infoId) {
        return infoBuilders.get(infoId);
    }

    /**
     * Lookup behind every model getter and setter. It returns null for an id never built by
     * buildExtra or setCode, or one cleared by removeAll.
     */
    private com.ss.android.s.vf.vf.vf getModel(int adapterId) {
        return models.get(adapterId);
    }

    /**
     * Used by cases 12, 13, 16 and 17 only when the id has no stored settings object.
     */
    private com.ss.android.vf.vf.m.s asSettingsBuilder(Object value) {
        if (value instanceof com.ss.android.vf.vf.m.s) {
            return (com.ss.android.vf.vf.m.s) value;
        }
        return null;
    }

    /**
     * Reached from case 115. With no info object it falls back to a static check. That check
     * receives null from getInfoHeaders and empty text from getInfoUrl, because both getters see
     * the same missing entry.
     */
    public boolean isAppInstalled(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return com.ss.android.vf.vf.x.s.vf(com.ss.android.socialbase.downloader.p.vf.vf(getInfoHeaders(infoId)),
                    getInfoUrl(infoId));
        }
        return infoVar.hs();
    }

    /**
     * Reached from case 96.
     */
    public String getAppName(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.d();
    }

    /**
     * Reached from case 106. Case 14 reads the same accessor directly when an info object is
     * stored.
     */
    public String getAppVersion(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return "";
        }
        return infoVar.yq();
    }

    /**
     * Reached from case 111. Returns null when no info object is stored.
     */
    public JSONObject getInfoJson(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.mp();
    }

    /**
     * Reached from case 116. A missing info object reads as 2.
     */
    public int getStatus(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return 2;
        }
        return infoVar.sf();
    }

    /**
     * Reached from case 86. Returns null when no info object is stored.
     */
    public List<String> getInfoList2(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.s();
    }

    /**
     * Reached from case 99. Returns null for an unknown id, which is also what the isAppInstalled
     * fallback receives.
     */
    public JSONObject getInfoHeaders(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.xg();
    }

    /**
     * Reached from case 90. Returns null when no info object is stored.
     */
    public Map<String, String> getInfoHeaderMap(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.b();
    }

    /**
     * Reached from case 117. A missing info object reads as 1.
     */
    public int getInfoPriority(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return 1;
        }
        return infoVar.ym();
    }

    /**
     * Reached from case 27. Returns 0 when no model is stored.
     */
    private int getDownloadStatus(int modelId) {
        vf_2 yqVar = getModel(modelId);
        if (yqVar == null) {
            return 0;
        }
        return yqVar.s();
    }

    /**
     * Lookup behind every settings getter and setter, and the first choice for the settings
     * argument in cases 12, 13, 16 and 17.
     */
    private com.ss.android.s.vf.vf.s getSettings(int infoId) {
        return settings.get(infoId);
    }

    /**
     * Reached from case 65.
     */
    public String getSettingsUrl(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return "";
        }
        return settingsVar.v();
    }

    /**
     * Reached from case 60.
     */
    public String getSettingsLabel(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return "";
        }
        return settingsVar.qv();
    }

    /**
     * Reached from case 59.
     */
    public String getSettingsName(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return "";
        }
        return settingsVar.m();
    }

    /**
     * Reached from case 69. Returns false when no settings object is stored.
     */
    public boolean isSettingsTrue(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return false;
        }
        return settingsVar.p();
    }

    /**
     * Reached from case 58.
     */
    public String getSettingsTag(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return "";
        }
        return settingsVar.s();
    }

    /**
     * Reached from case 57.
     */
    public String getSettingsValue(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return "";
        }
        return settingsVar.vf();
    }

    /**
     * Reached from case 66. Returns null when no settings object is stored.
     */
    public Object getSettingsObject(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return null;
        }
        return settingsVar.b();
    }

    /**
     * Reached from case 70. Returns null when no settings object is stored.
     */
    public JSONObject getSettingsObject2(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return null;
        }
        return settingsVar.g();
    }

    /**
     * Reached from case 64.
     */
    public String getSettingsText(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return "";
        }
        return settingsVar.ei();
    }

    /**
     * Reached from case 67. Returns 0 when no settings object is stored.
     */
    public int getSettingsInt(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return 0;
        }
        return settingsVar.fc();
    }

    /**
     * Reached from case 68. A missing settings object reads as true.
     */
    public boolean isSettingsReady(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return true;
        }
        return settingsVar.n();
    }

    /**
     * Reached from case 71. Returns null when no settings object is stored.
     */
    public JSONObject getSettingsJson(int infoId) {
        com.ss.android.vf.vf.m.s settingsVar = getSettings(infoId);
        if (settingsVar == null) {
            return null;
        }
        return settingsVar.d();
    }

    /**
     * Reached from case 56. A null or empty map returns at once, so an existing settings entry for
     * the id survives. Otherwise each value is read with a cast. A missing boolean or int key, or
     * a wrong boxed type, throws before anything is stored, so the maps never hold a half-built
     * entry.
     */
    private void buildSettings(int settingsId, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        if (params.size() <= 0) {
            return;
        }
        String tag = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 44));
        String url = (String) params.get(StringDecoder.decryptString(new byte[]{}, 207));
        String name = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 135));
        // The cast unboxes through Integer: an absent key throws NullPointerException, and a Long
        // under the key throws ClassCastException.
        int settingsType = (int) params.get(Base64Decryptor.decodeString(new byte[]{}, 236));
        String text = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 13));
        JSONObject object = (JSONObject) params.get(Base64Decryptor.decodeString(new byte[]{}, 45));
        JSONObject secondaryJson = (JSONObject) params.get(StringDecoder.decryptString(new byte[]{}, 43));
        String refer = (String) params.get(StringDecoder.decryptString(new byte[]{}, 69));
        String extraTag = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 63));
        String extraValue = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 175));
        String extraText = (String) params.get(StringDecoder.decryptString(new byte[]{}, 51));
        String settingsLabel = (String) params.get(StringDecoder.decryptString(new byte[]{}, 156));
        boolean enabled = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 63));
        boolean visible = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 24));
        JSONObject settingsJson = (JSONObject) params.get(StringDecoder.decryptString(new byte[]{}, 159));

        // Every call starts from a new builder. A second case 56 for the same id therefore
        // replaces the earlier settings rather than merging with them.
        com.ss.android.s.vf.vf.s.vf builder = new com.ss.android.s.vf.vf.s.vf()
                .vf(tag)
                .s(url)
                .m(name)
                .qv(refer)
                .x(extraTag)
                .cy(extraValue)
                .v(extraText)
                .uv(settingsLabel)
                .vf(enabled)
                .vf(settingsType)
                .m(visible)
                .b(text)
                .vf(object)
                .s(secondaryJson);

        // The builder is stored before the optional JSON is applied. Because it is the same
        // object, the stored builder also carries that later call.
        settingsBuilders.put(settingsId, builder);

        // The JSON is applied only when the map holds a non-null value, so an absent key leaves
        // the builder's own default in place.
        if (settingsJson != null) {
            builder.vf((Object) settingsJson);
        }

        com.ss.android.s.vf.vf.s.vf vfVar = builder;
        com.ss.android.s.vf.vf.s settingsVar = vfVar.vf();
        // The put replaces any earlier settings object under this id.
        settings.put(settingsId, settingsVar);
    }

    /**
     * Reached from case 29. It follows the same empty-map and casting rules as buildSettings but
     * reads fewer values, with no int or secondary JSON entry.
     */
    private void buildSettingsSimple(int settingsId, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        if (params.size() <= 0) {
            return;
        }
        String tag = (String) params.get(StringDecoder.decryptString(new byte[]{}, 49));
        String name = (String) params.get(StringDecoder.decryptString(new byte[]{}, 55));
        String settingsLabel = (String) params.get(StringDecoder.decryptString(new byte[]{}, 221));
        String source = (String) params.get(StringDecoder.decryptString(new byte[]{}, 7));
        String extra = (String) params.get(StringDecoder.decryptString(new byte[]{}, 50));
        String refer = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 192));
        String url = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 47));
        // Both boolean keys must be present with Boolean values, or unboxing throws before the
        // builder is created.
        boolean enabled = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 239));
        boolean visible = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 71));
        JSONObject settingsJson = (JSONObject) params.get(StringDecoder.decryptString(new byte[]{}, 48));

        com.ss.android.s.vf.vf.s.vf builder = new com.ss.android.s.vf.vf.s.vf()
                .vf(tag)
                .s(name)
                .qv(settingsLabel)
                .x(source)
                .cy(extra)
                .v(refer)
                .uv(url)
                .vf(enabled)
                .m(visible);
        // Stored before the optional JSON call for the same reason as in buildSettings.
        settingsBuilders.put(settingsId, builder);
        if (settingsJson != null) {
            builder.vf((Object) settingsJson);
        }

        // Building and storing replace the previous settings object for the id.
        com.ss.android.s.vf.vf.s settingsVar = builder.vf();
        settings.put(settingsId, settingsVar);
    }

    /**
     * Reached from case 80. A null or empty map leaves state untouched; for example, a call whose
     * value set has no map arrives with an empty map and id 0 and returns here. Every primitive
     * key must be present with the exact boxed type, or the method throws before storing anything.
     */
    private void buildInfo(int infoId, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        if (params.size() <= 0) {
            return;
        }
        // The long casts require a Long in the map. An Integer such as 5 throws ClassCastException
        // instead of widening to 5L.
        long longValue = (long) params.get(Base64Decryptor.decodeString(new byte[]{}, 231));
        String name = (String) params.get(StringDecoder.decryptString(new byte[]{}, 18));
        long longValue2 = (long) params.get(Base64Decryptor.decodeString(new byte[]{}, 91));
        boolean enabled = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 89));
        int code = (int) params.get(Base64Decryptor.decodeString(new byte[]{}, 217));
        // Unchecked generic casts. The element types are not verified until the builder or later
        // readers use them.
        List<String> url = (List<String>) params.get(StringDecoder.decryptString(new byte[]{}, 172));
        List<String> urls = (List<String>) params.get(Base64Decryptor.decodeString(new byte[]{}, 170));
        String path2 = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 27));
        String pack = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 99));
        Map<String, String> header = (Map<String, String>) params.get(StringDecoder.decryptString(new byte[]{}, 249));
        boolean enabled2 = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 156));
        boolean flagA = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 92));
        String versionText = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 127));
        int downloadPriority = (int) params.get(Base64Decryptor.decodeString(new byte[]{}, 126));
        String mime2 = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 175));
        String linkFirst = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 235));
        String linkSecond = (String) params.get(StringDecoder.decryptString(new byte[]{}, 151));

        // The link object is built from two map strings before the main builder so that the
        // builder can attach it further down the chain.
        com.ss.android.vf.vf.cy.x infoVar = new com.ss.android.vf.vf.cy.x
                .vf()
                .vf(linkFirst)
                .s(linkSecond)
                .vf();

        // This value must be a boxed Integer, because the cast unboxes it.
        int requestHeaders = (int) params.get(StringDecoder.decryptString(new byte[]{}, 43));
        String extraText = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 25));
        String sourceText = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 34));
        boolean flagB = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 213));
        boolean visible = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 238));
        boolean pending = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 238));
        long longValue3 = (long) params.get(Base64Decryptor.decodeString(new byte[]{}, 215));
        String size = (String) params.get(StringDecoder.decryptString(new byte[]{}, 95));
        boolean externalEnabled = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 100));
        boolean flagC = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 204));
        String settingsText = (String) params.get(StringDecoder.decryptString(new byte[]{}, 209));
        JSONObject headers = (JSONObject) params.get(StringDecoder.decryptString(new byte[]{}, 55));
        JSONObject extraJson = (JSONObject) params.get(StringDecoder.decryptString(new byte[]{}, 141));
        String firstOptional = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 148));
        String secondOptional = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 124));
        String thirdOptional = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 211));
        String fourthOptional = (String) params.get(StringDecoder.decryptString(new byte[]{}, 243));
        boolean optionalFlag = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 86));
        String appLink = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 31));
        String webLink = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 242));
        String secondXLink = (String) params.get(StringDecoder.decryptString(new byte[]{}, 159));
        // The builder receives the values in the order of this chain, and the same accessor name
        // with a different argument type selects a different field.
        com.ss.android.s.vf.vf.m.vf builder = new com.ss.android.s.vf.vf.m.vf()
                .vf(longValue)
                .vf(name)
                .m(longValue3)
                .qv(longValue2)
                .vf(enabled)
                .vf(code)
                .s(settingsText)
                .qv(size)
                .s(urls)
                .x(path2)
                .vf(url)
                .ei(pack)
                .vf(header)
                .s(enabled2)
                .m(externalEnabled)
                .qv(flagA)
                .b(versionText)
                .s(downloadPriority)
                .fc(mime2)
                .vf(infoVar)
                .x(flagC)
                .m(requestHeaders)
                .n(extraText)
                .p(sourceText)
                .uv(flagB)
                .ei(visible)
                .v(pending)
                .vf(headers)
                .vf(new bz() {
                    // The URI callback forwards both strings to requestUri, so it yields null
                    // whenever getInvoker has no plugin function.
                    @Override
                    public Uri vf(String mimeType, String fileName) {
                        return requestUri(mimeType, fileName);
                    }
                });
        // The secondary JSON is applied only when present, leaving the builder's default
        // otherwise.
        if (extraJson != null) {
            builder.s(extraJson);
        }
        // Each optional string is applied only when non-empty. Both null and "" skip the call, so
        // the builder keeps its default for that field.
        if (!TextUtils.isEmpty(firstOptional)) {
            builder.v(firstOptional);
        }
        if (!TextUtils.isEmpty(secondOptional)) {
            builder.cy(secondOptional);
        }
        if (!TextUtils.isEmpty(thirdOptional)) {
            builder.uv(thirdOptional);
        }
        if (!TextUtils.isEmpty(fourthOptional)) {
            builder.m(fourthOptional);
        }
        // Applied unconditionally, unlike the optional strings above.
        builder.cy(optionalFlag);
        // The extra object reuses longValue3, the same value given to the builder's m(long)
        // earlier in the chain, as its id.
        builder.vf(createExtra(longValue3, appLink, webLink, secondXLink));
        // The builder is kept so that updateInfo (case 24) can change three values and rebuild
        // later.
        infoBuilders.put(infoId, builder);

        com.ss.android.s.vf.vf.m infoVar2 = builder.vf();
        // Replaces any earlier info object for this id.
        infos.put(infoId, infoVar2);
    }

    /**
     * Reached from case 32. It builds a new model and replaces the earlier model builder and model
     * for the id. It uses the same empty-map early return and strict unboxing as the other build
     * methods.
     */
    private void buildExtra(int adapterId, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        if (params.size() <= 0) {
            return;
        }
        // The int and boolean keys read here must all be present with the right boxed type, or the
        // cast throws before any model is stored.
        int level = (int) params.get(Base64Decryptor.decodeString(new byte[]{}, 229));
        int code = (int) params.get(StringDecoder.decryptString(new byte[]{}, 117));
        boolean statusReady = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 15));
        boolean levelReady = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 18));
        params.get(Base64Decryptor.decodeString(new byte[]{}, 104));
        boolean stylemode = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 219));
        int mode = (int) params.get(StringDecoder.decryptString(new byte[]{}, 241));
        JSONObject cache = (JSONObject) params.get(Base64Decryptor.decodeString(new byte[]{}, 42));
        // Passed to the builder unchanged, whatever its type, and null when the key is absent.
        Object val = params.get(Base64Decryptor.decodeString(new byte[]{}, 143));
        boolean dialog = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 156));
        boolean force = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 204));
        boolean cancel = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 125));
        boolean isPortrait = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 112));
        boolean isInternal = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 79));
        boolean button = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 81));
        com.ss.android.s.vf.vf.vf.vf_2 extraVar = new com.ss.android.s.vf.vf.vf.vf_2()
                .vf(level)
                .s(code)
                .vf(statusReady)
                .s(levelReady)
                .qv(stylemode)
                .m(mode)
                .vf(cache)
                .vf(val)
                .cy(dialog)
                .x(force)
                .uv(cancel)
                .ei(isPortrait)
                .v(isInternal)
                .b(button);

        // The builder is kept under the same id as the model built from it.
        extraBuilders.put(adapterId, extraVar);

        com.ss.android.s.vf.vf.vf extra = extraVar.vf();
        // Replaces any model set earlier by this method or by the six-argument setCode.
        models.put(adapterId, extra);
    }

    /**
     * Reached from case 123 with a string from the map.
     */
    public void setStringA(int infoId, String value) {
        com.ss.android.s.vf.vf.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return;
        }
        infoVar.s(value);
    }

    /**
     * Reached from case 31, which requires a Boolean in the map.
     */
    public void setFlagA(int infoId, boolean flag) {
        com.ss.android.s.vf.vf.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return;
        }
        infoVar.s(flag);
    }

    /**
     * Reached from case 129 with a JSONObject from the map.
     */
    public void setJsonB(int infoId, JSONObject json) {
        com.ss.android.s.vf.vf.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return;
        }
        infoVar.vf(json);
    }

    /**
     * Reached from case 153, which requires an Integer in the map.
     */
    public com.ss.android.s.vf.vf.m setStringA2(int infoId, int level) {
        com.ss.android.s.vf.vf.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.m(level);
    }

    /**
     * Reached from case 139 through a raw List cast.
     */
    public com.ss.android.s.vf.vf.m withListB(int infoId, List<String> list) {
        com.ss.android.s.vf.vf.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.vf(list);
    }

    /**
     * Reached from case 144 through a raw Map cast.
     */
    public com.ss.android.s.vf.vf.m withMapB(int infoId, Map<String, String> map) {
        com.ss.android.s.vf.vf.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.vf(map);
    }

    /**
     * Reached from case 151, which builds the argument from two map strings.
     */
    public com.ss.android.s.vf.vf.m withBuilder(int infoId, com.ss.android.vf.vf.cy.x x1) {
        com.ss.android.s.vf.vf.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return null;
        }
        return infoVar.vf(x1);
    }

    /**
     * Reached from call when the index is 20. The bundle itself is not read. DownloadBridge is
     * initialised first, and getInvoker then runs so that the plugin callback is registered early
     * if the SDK config is already available.
     */
    public void onBundle(Bundle bundle) {
        DownloadBridge.init(context);
        getInvoker();
    }

    /**
     * Wraps a single value in a one-key map and sends it as request 156. Returns null when no
     * plugin function is available yet.
     */
    public Map<String, Object> requestMap(Object value) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put(StringDecoder.decryptString(new byte[]{}, 104), value);
        Function<SparseArray<Object>, Object> invoker = getInvoker();
        if (invoker == null) {
            return null;
        }
        // The result is cast to Map, so a plugin reply of any other type throws ClassCastException
        // here.
        return (Map) invoker.apply(RequestBuilder.create().callId(156).resultType(Map.class).put(0, dataMap).build());
    }

    /**
     * Sends two strings as request 155 and casts the reply to Uri. The callbacks built in
     * buildInfo and createInfoBuilder reach the plugin through here.
     */
    public Uri requestUri(String host, String fileName) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put(Base64Decryptor.decodeString(new byte[]{}, 142), host);
        dataMap.put(Base64Decryptor.decodeString(new byte[]{}, 79), fileName);
        Function<SparseArray<Object>, Object> invoker = getInvoker();
        if (invoker == null) {
            return null;
        }
        return (Uri) invoker.apply(RequestBuilder.create().callId(155).resultType(Uri.class).put(0, dataMap).build());
    }

    /**
     * Reached from case 160 with the whole parameter map. Request 161 asks the plugin for
     * notification content, which is then posted through the system NotificationManager.
     */
    private void showNotification(Map<String, Object> data) {
        Function<SparseArray<Object>, Object> invoker = getInvoker();
        if (invoker == null) {
            // Only a warning is logged, and nothing is posted.
            Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 37), StringDecoder.decryptString(new byte[]{}, 54));
            return;
        }
        RequestBuilder requestBuilder = RequestBuilder.create().callId(161).resultType(Map.class);
        // Used when the map has no id entry. Such a notification is posted under id 1 after
        // calcNotificationId adds its offset.
        int defaultId = 0;
        Map result = (Map) invoker.apply(requestBuilder.put(0, data).build());
        if (result != null) {
            // The notification object is read from the plugin's reply map under a fixed key. A
            // null reply skips posting altogether.
            Notification notification = (Notification) result.get(Base64Decryptor.decodeString(new byte[]{}, 242));
            NotificationManager notificationManager = (NotificationManager) SdkContext.getContext()
                    .getSystemService(StringDecoder.decryptString(new byte[]{}, 125));
            Object notificationId = data.get(StringDecoder.decryptString(new byte[]{}, 196));
            // The id must be a boxed Integer. It passes through calcNotificationId, so a map id of
            // 5 posts under 6, matching the id that handleDownloadIntent later cancels for an
            // intent carrying 5.
            notificationManager.notify(calcNotificationId(notificationId != null ? ((Integer) notificationId).intValue() : defaultId),
                    notification);
        }
    }

    /**
     * Reached from case 23 when that case's flag is false. It reads a fixed set of keys with the
     * same strict casting rules and delegates the builder setup to createInfoBuilder.
     */
    private void buildInfoLegacy(int infoId, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        if (params.size() <= 0) {
            return;
        }
        long longValue = (long) params.get(StringDecoder.decryptString(new byte[]{}, 142));
        String name = (String) params.get(StringDecoder.decryptString(new byte[]{}, 115));
        boolean enabled = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 240));
        boolean exists = (boolean) params.get(StringDecoder.decryptString(new byte[]{}, 16));
        String url = (String) params.get(StringDecoder.decryptString(new byte[]{}, 86));
        JSONObject settingsJson = (JSONObject) params.get(Base64Decryptor.decodeString(new byte[]{}, 174));
        JSONObject headers = (JSONObject) params.get(StringDecoder.decryptString(new byte[]{}, 243));
        String externalXLink = (String) params.get(StringDecoder.decryptString(new byte[]{}, 160));
        String settingsExternalXLink = (String) params.get(Base64Decryptor.decodeString(new byte[]{}, 73));
        String mime = (String) params.get(StringDecoder.decryptString(new byte[]{}, 42));
        String pack = (String) params.get(StringDecoder.decryptString(new byte[]{}, 254));
        boolean enabled20 = (boolean) params.get(Base64Decryptor.decodeString(new byte[]{}, 62));
        String requestHeaders = (String) params.get(StringDecoder.decryptString(new byte[]{}, 146));
        String extraSecond = (String) params.get(StringDecoder.decryptString(new byte[]{}, 79));
        String extraThird = (String) params.get(StringDecoder.decryptString(new byte[]{}, 107));

        // The arguments are matched to createInfoBuilder's parameters by position only.
        com.ss.android.s.vf.vf.m.vf builder = createInfoBuilder(longValue, name, enabled, exists, url, settingsJson,
                headers, externalXLink, settingsExternalXLink, mime, pack, enabled20, requestHeaders, extraSecond,
                extraThird);

        // The builder is stored for updateInfo before the info object is built and stored.
        infoBuilders.put(infoId, builder);
        com.ss.android.s.vf.vf.m infoVar = builder.vf();
        infos.put(infoId, infoVar);
    }

    /**
     * Builds an info builder with two flags always set to true and the same URI callback as
     * buildInfo. Optional JSON is applied only when it is non-null, and optional text only when it
     * is non-empty.
     */
    private com.ss.android.s.vf.vf.m.vf createInfoBuilder(long id, String name, boolean enabled, boolean exists,
            String path, JSONObject headers, JSONObject extraJson, String firstText, String secondText,
            String thirdText, String pack, boolean visible, String firstLink, String secondLink, String thirdLink) {
        com.ss.android.s.vf.vf.m.vf builder = new com.ss.android.s.vf.vf.m.vf()
                .s(id)
                .qv(name)
                .m(enabled)
                .x(exists)
                .s(path)
                .vf(headers)
                .ei(true)
                .vf(true)
                .vf(new bz() {
                    @Override
                    public Uri vf(String mimeType, String fileName) {
                        return requestUri(mimeType, fileName);
                    }
                });
        // The JSON is applied only when non-null, so an absent key keeps the builder default.
        if (extraJson != null) {
            builder.s(extraJson);
        }
        // null and "" are treated alike: the field is left at the builder's default.
        if (!TextUtils.isEmpty(firstText)) {
            builder.v(firstText);
        }
        if (!TextUtils.isEmpty(secondText)) {
            builder.cy(secondText);
        }
        if (!TextUtils.isEmpty(thirdText)) {
            builder.uv(thirdText);
        }
        if (!TextUtils.isEmpty(pack)) {
            builder.m(pack);
        }
        builder.cy(visible);
        // The extra object reuses the same id that the builder received as its first value.
        builder.vf(createExtra(id, firstLink, secondLink, thirdLink));
        return builder;
    }

    /**
     * Creates a new object on every call and sets the id and three strings on it, with no checks
     * for null.
     */
    private com.ss.android.vf.vf.cy.s createExtra(long id, String first, String second, String third) {
        com.ss.android.vf.vf.cy.s extra = new com.ss.android.vf.vf.cy.s();
        extra.vf(id);
        extra.s(first);
        extra.m(second);
        extra.vf(third);
        return extra;
    }

    /**
     * Used by case 0. Any Function is wrapped, and anything else, including null, becomes null.
     */
    private FunctionHolder asFunctionHolder(Object model) {
        if (model instanceof Function) {
            return new FunctionHolder(model);
        }
        return null;
    }

    /**
     * Used by cases 5 and 13 for the holder argument. A value of another type becomes null.
     */
    private com.ss.android.vf.vf.m.qv asInfoHolder(Object value) {
        if (value instanceof com.ss.android.vf.vf.m.qv) {
            return (com.ss.android.vf.vf.m.qv) value;
        }
        return null;
    }

    // Checks a version field of the download library via reflection.
    private static boolean isIntegerFieldPresent() {
        // If the first field exists but is not an Integer, no exception occurs, so the second name
        // is never tried and the method returns false.
        try {
            Field field = qv_2.class.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 250));
            field.setAccessible(true);
            if (field.get(null) instanceof Integer) {
                return true;
            }
        } catch (Exception e) {
            // The second field name is tried only after the first lookup or read throws, for
            // example when the field does not exist.
            try {
                Field field = qv_2.class.getDeclaredField(StringDecoder.decryptString(new byte[]{}, 196));
                field.setAccessible(true);
                Object fieldValue = field.get(null);
                if (fieldValue instanceof Integer) {
                    int intValue = (Integer) fieldValue;
                    // && binds tighter than ||, so the check passes for values above 107000925 or
                    // in the range 3000001 to 4061200. Tracing it: 107000926 and 4061200 pass,
                    // while 4061201 and 3000000 fail.
                    return intValue > 107000925 || intValue <= 4061200 && intValue > 3000000;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Decides between the listener and non-listener overloads in cases 12 and 13. A null listener
     * always fails. When the two constant strings compare equal, the answer comes from the
     * reflective field check; otherwise it is true.
     */
    private static boolean isListenerReady(kk listener) {
        if (listener == null) {
            return false;
        }
        if (TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 64),
                StringDecoder.decryptString(new byte[]{}, 100))) {
            return isIntegerFieldPresent();
        }
        return true;
    }

    /**
     * Returns the cached plugin function when there is one. Otherwise it fetches function 3 from
     * AdSdkManager and sends request 159 with the host callback function before returning it.
     */
    private Function<SparseArray<Object>, Object> getInvoker() {
        Function<SparseArray<Object>, Object> invoker = this.invoker;
        if (invoker != null) {
            return invoker;
        }
        // Nothing is cached on this path, so a later call tries again once the config becomes
        // available.
        if (!ObjectWrapper.isAvailable(SdkConfig.instance)) {
            return null;
        }
        // Cached before the registration request, so every later call returns it at the check
        // above without registering again.
        this.invoker = AdSdkManager.get().getPluginFunction(3);
        Map<String, Object> callbackMap = new HashMap<>();
        Function<SparseArray<Object>, Object> callBack = AdSdkManager.get().getCallbackFunction();
        callbackMap.put(StringDecoder.decryptString(new byte[]{}, 224), callBack);
        // The reply to the registration request is discarded; only the side effect on the plugin
        // matters.
        this.invoker.apply(RequestBuilder.create().callId(159).resultType(Map.class).put(0, callbackMap).build());
        return this.invoker;
    }

    /**
     * Reached from case 24. It needs a builder stored by buildInfo, buildInfoLegacy or case 23,
     * and does nothing for other ids.
     */
    private void updateInfo(int infoId, String name, String path2, String title) {
        com.ss.android.s.vf.vf.m.vf builder = getInfoBuilder(infoId);
        if (builder == null) {
            return;
        }
        // Applies the three values to the kept builder, builds again and replaces the stored info
        // object for the id.
        com.ss.android.s.vf.vf.m infoVar = builder.qv(name).uv(path2).m(title).vf();
        infos.put(infoId, infoVar);
    }

    /**
     * Reached from case 154. If the map value has the wrong type, asControllerCallback turns it
     * into null and that null is attached.
     */
    private void setCallback(int adapterId, com.ss.android.vf.vf.s.ei callback) {
        com.ss.android.s.vf.vf.vf yqVar = getModel(adapterId);
        if (yqVar == null) {
            return;
        }
        yqVar.vf(callback);
    }

    /**
     * The same +1 offset is used when posting in showNotification and when cancelling in
     * handleDownloadIntent, so both refer to one id. Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    private int calcNotificationId(int notificationId) {
        return notificationId + 1;
    }

    /**
     * Entry point the host calls through ValueFunction.
     */
    @Override
    public <T> T applyFunction(int methodIndex, PluginValueSet valueSet, Class<T> resultClass) {
        // This one sentinel index returns the sparse array from createValueSet instead of
        // dispatching.
        if (methodIndex == -99999986) {
            return (T) createValueSet().sparseArray();
        }
        return call(methodIndex, valueSet, resultClass);
    }

    /**
     * Index 20 calls objectValue on valueSet without a null check, so it needs a non-null value
     * set. Every other index goes to dispatch.
     */
    public <T> T call(int methodIndex, PluginValueSet valueSet, Class<T> resultClass) {
        if (methodIndex == 20) {
            onBundle(valueSet.objectValue(0, Bundle.class));
            return null;
        }
        // A null value set, or one with no map in slot 0, becomes a fresh empty map. That map
        // yields id 0, and the build cases return without storing anything. objectValue is called
        // twice on the same slot.
        return (T) dispatch(resultClass, methodIndex,
                valueSet != null && valueSet.objectValue(0, Map.class) != null
                        ? valueSet.objectValue(0, Map.class) : new HashMap<String, Object>());
    }

    /**
     * Central switch from method index to action. It returns a boxed primitive, a string or object
     * read from the stored state, a DownloadBridge result, or null for cases that only act.
     */
    public <T> T dispatch(Class<T> clazz, int methodIndex, Map<String, Object> data) {
        // Reads the id that selects the info, model and settings entries for this call.
        Object modelIdValue = data.get(Base64Decryptor.decodeString(new byte[]{}, 114));
        int modelId;
        // Only an Integer counts as an id. A Long, a string or a missing value becomes 0, so such
        // a call acts on whatever is stored under id 0.
        if (modelIdValue instanceof Integer) {
            modelId = (Integer) modelIdValue;
        } else {
            modelId = 0;
        }
        // Looked up once before the switch. Cases 12 and 13 replace this local with a map value
        // when nothing is stored.
        com.ss.android.vf.vf.m.m infoVar = getInfo(modelId);
        switch (methodIndex) {
            case 0:
                // Case 0: both arguments come from the map through type-narrowing helpers, so
                // wrong types reach the dialog call as null.
                return (T) Boolean.valueOf(DownloadBridge.showDownloadDialog(
                        getActivity(data.get(Base64Decryptor.decodeString(new byte[]{}, 40))),
                        asFunctionHolder(data.get(Base64Decryptor.decodeString(new byte[]{}, 43)))));
            case 1:
                // Case 1 returns the manager's value directly, unchecked against the requested
                // result class.
                return (T) DownloadBridge.getDownloadManager().x();
            case 2:
                // Case 2: JSON text that cannot be parsed makes the case return false instead of
                // throwing. An empty map is passed as the last argument.
                try {
                    String objName = (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 243));
                    String action = (String) data.get(StringDecoder.decryptString(new byte[]{}, 74));
                    String jsonData = (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 170));
                    return (T) Boolean.valueOf(DownloadBridge.dispatchEvent(objName, action, new JSONObject(jsonData),
                            new HashMap()));
                } catch (JSONException ex) {
                    return (T) Boolean.FALSE;
                }
            case 3:
                // Case 3: the key must hold an Integer, or the cast or unboxing throws.
                DownloadBridge.removeListener(((Integer) data.get(Base64Decryptor.decodeString(new byte[]{}, 28))).intValue());
                return null;
            case 4: {
                // Case 4: the stored info object's path takes precedence over the map value.
                String path = infoVar == null
                        ? (String) data.get(StringDecoder.decryptString(new byte[]{}, 4)) : infoVar.vf();
                DownloadBridge.getDownloadManager().vf(path, modelId);
                // The manager call runs first, while the entries for the id still exist. removeAll
                // then clears all six maps for the id.
                removeAll(modelId);
                return null;
            }
            case 5: {
                // Case 5 prefers the stored info object and falls back to the map value only when
                // the id has none.
                com.ss.android.vf.vf.m.m infoVar2 = infoVar == null
                        ? asInfo(data.get(StringDecoder.decryptString(new byte[]{}, 115))) : infoVar;
                com.ss.android.vf.vf.m.qv holder = asInfoHolder(data.get(StringDecoder.decryptString(new byte[]{}, 247)));
                DownloadBridge.getDownloadManager().vf(context, modelId, holder, infoVar2);
                return null;
            }
            case 6: {
                String ourPath = infoVar == null
                        ? (String) data.get(StringDecoder.decryptString(new byte[]{}, 95)) : infoVar.vf();
                // Case 6 uses the same path rule as case 4, but only queries and changes no state.
                return (T) Boolean.valueOf(DownloadBridge.hasDownloadTask(context, ourPath));
            }
            case 7:
                DownloadBridge.refresh();
                return null;
            case 8: {
                String path8 = infoVar == null
                        ? (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 134)) : infoVar.vf();
                // Case 8: the flag must be a Boolean in the map, or unboxing throws.
                boolean result8 = (Boolean) data.get(StringDecoder.decryptString(new byte[]{}, 182));
                DownloadBridge.getDownloadManager().vf(path8, result8);
                return null;
            }
            case 9:
                // Case 9: the id must be an Integer, and the callback is cast directly. A value of
                // another type throws ClassCastException rather than becoming null.
                DownloadBridge.addListener(((Integer) data.get(Base64Decryptor.decodeString(new byte[]{}, 21))).intValue(),
                        (DownloadCallbacks.Callback) data.get(Base64Decryptor.decodeString(new byte[]{}, 136)));
                return null;
            case 10:
                // Case 10 passes the map string through unchecked, including null.
                DownloadBridge.setDownloadPath((String) data.get(Base64Decryptor.decodeString(new byte[]{}, 147)));
                return null;
            case 12: {
                // Case 12: the info, settings and model arguments each come from the stored map
                // for the id when present, and from the parameter map otherwise.
                Uri uri = (Uri) data.get(StringDecoder.decryptString(new byte[]{}, 90));
                if (infoVar == null) {
                    infoVar = asInfo(data.get(Base64Decryptor.decodeString(new byte[]{}, 241)));
                }
                com.ss.android.vf.vf.m.s settingsVar = getSettings(modelId);
                if (settingsVar == null) {
                    settingsVar = asSettingsBuilder(data.get(Base64Decryptor.decodeString(new byte[]{}, 35)));
                }
                vf_2 model = getModel(modelId);
                if (model == null) {
                    model = asModel(data.get(StringDecoder.decryptString(new byte[]{}, 117)));
                }
                kk listener = asListener(data.get(Base64Decryptor.decodeString(new byte[]{}, 132)));
                // When isListenerReady passes, the overload that takes the listener is used;
                // otherwise the listener is dropped.
                if (isListenerReady(listener)) {
                    return (T) Boolean.valueOf(DownloadBridge.handleDeepLinkWithListener(context, uri, infoVar,
                            settingsVar, model, listener));
                }
                return (T) Boolean.valueOf(DownloadBridge.handleDeepLink(context, uri, infoVar, settingsVar, model));
            }
            case 13: {
                // Case 13 needs a Boolean in the map. It resolves the info, settings and model
                // arguments by the same stored-first rule as case 12.
                boolean flag13 = (Boolean) data.get(StringDecoder.decryptString(new byte[]{}, 184));
                String text13 = (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 237));
                if (infoVar == null) {
                    infoVar = asInfo(data.get(StringDecoder.decryptString(new byte[]{}, 128)));
                }
                com.ss.android.vf.vf.m.s settingsVar = getSettings(modelId);
                com.ss.android.vf.vf.m.s settingsVar3 = settingsVar == null
                        ? asSettingsBuilder(data.get(StringDecoder.decryptString(new byte[]{}, 234))) : settingsVar;
                vf_2 model = getModel(modelId);
                vf_2 model3 = model == null
                        ? asModel(data.get(StringDecoder.decryptString(new byte[]{}, 132))) : model;
                com.ss.android.vf.vf.m.qv holder = asInfoHolder(data.get(Base64Decryptor.decodeString(new byte[]{}, 223)));
                kk listener = asListener(data.get(StringDecoder.decryptString(new byte[]{}, 184)));
                // The two manager calls differ only in the trailing listener argument, chosen by
                // isListenerReady.
                if (isListenerReady(listener)) {
                    DownloadBridge.getDownloadManager().cy().vf(context, text13, flag13, infoVar, settingsVar3, model3,
                            holder, modelId, listener);
                    return null;
                }
                DownloadBridge.getDownloadManager().cy().vf(context, text13, flag13, infoVar, settingsVar3, model3,
                        holder, modelId);
                return null;
            }
            case 14: {
                // Case 14: with no stored info, the id must be a Long in the map and the text
                // comes from the map. Otherwise both are read from the info object.
                long id14 = infoVar == null
                        ? ((Long) data.get(StringDecoder.decryptString(new byte[]{}, 100))).longValue() : infoVar.qv();
                String text14 = infoVar == null
                        ? (String) data.get(StringDecoder.decryptString(new byte[]{}, 149)) : infoVar.yq();
                return (T) Boolean.valueOf(DownloadBridge.getDownloadManager().cy().vf(context, id14, text14, null,
                        modelId));
            }
            case 15:
                // Case 15 needs no stored state. A non-Uri value throws ClassCastException.
                return (T) Boolean.valueOf(DownloadBridge.isDownloadUri(
                        (Uri) data.get(Base64Decryptor.decodeString(new byte[]{}, 167))));
            case 16: {
                // Case 16 takes the path and id from the info object when stored, and needs an
                // Integer value from the map in every case.
                String path16 = infoVar == null
                        ? (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 160)) : infoVar.vf();
                long id16 = infoVar == null
                        ? ((Long) data.get(StringDecoder.decryptString(new byte[]{}, 63))).longValue() : infoVar.qv();
                int value16 = (Integer) data.get(Base64Decryptor.decodeString(new byte[]{}, 103));
                com.ss.android.vf.vf.m.s settingsVar = getSettings(modelId);
                com.ss.android.vf.vf.m.s settingsVar5 = settingsVar == null
                        ? asSettingsBuilder(data.get(Base64Decryptor.decodeString(new byte[]{}, 23))) : settingsVar;
                com.ss.android.s.vf.vf.vf model = getModel(modelId);
                vf_2 model6 = model == null
                        ? asModel(data.get(StringDecoder.decryptString(new byte[]{}, 208))) : model;
                DownloadBridge.getDownloadManager().vf(path16, id16, value16, settingsVar5, model6);
                return null;
            }
            case 17: {
                String path17 = infoVar == null
                        ? (String) data.get(StringDecoder.decryptString(new byte[]{}, 119)) : infoVar.vf();
                // Case 17 always takes the id from the map, even when an info object is stored,
                // unlike case 16.
                long id17 = (Long) data.get(Base64Decryptor.decodeString(new byte[]{}, 121));
                int value17 = (Integer) data.get(Base64Decryptor.decodeString(new byte[]{}, 54));
                com.ss.android.vf.vf.m.s settingsVar = getSettings(modelId);
                com.ss.android.vf.vf.m.s settingsVar6 = settingsVar == null
                        ? asSettingsBuilder(data.get(Base64Decryptor.decodeString(new byte[]{}, 248))) : settingsVar;
                vf_2 model = getModel(modelId);
                vf_2 model10 = model == null
                        ? asModel(data.get(StringDecoder.decryptString(new byte[]{}, 150))) : model;
                yq extraListener = asExtraListener(data.get(Base64Decryptor.decodeString(new byte[]{}, 9)));
                kk listener = asListener(data.get(Base64Decryptor.decodeString(new byte[]{}, 28)));
                DownloadBridge.getDownloadManager().vf(path17, id17, value17, settingsVar6, model10, extraListener,
                        listener);
                return null;
            }
            case 18: {
                // Case 18: the manager result is captured before removeAll, so the call still sees
                // the id's stored entries.
                long id18 = infoVar == null
                        ? ((Long) data.get(Base64Decryptor.decodeString(new byte[]{}, 79))).longValue() : infoVar.qv();
                Boolean result18 = DownloadBridge.getDownloadManager().cy().vf(id18, modelId);
                removeAll(modelId);
                return (T) result18;
            }
            case 19: {
                // Case 19 uses the same id rule as case 18 but keeps the stored entries.
                long id19 = infoVar == null
                        ? ((Long) data.get(StringDecoder.decryptString(new byte[]{}, 124))).longValue() : infoVar.qv();
                return (T) Boolean.valueOf(DownloadBridge.getDownloadManager().cy().vf(id19));
            }
            case 23:
                // Case 23: the key must hold a Boolean. True stores an info object built from an
                // empty builder, and false builds one from the map through buildInfoLegacy.
                if ((Boolean) data.get(Base64Decryptor.decodeString(new byte[]{}, 95))) {
                    com.ss.android.s.vf.vf.m.vf builder23 = new com.ss.android.s.vf.vf.m.vf();
                    infoBuilders.put(modelId, builder23);
                    com.ss.android.s.vf.vf.m infoVar23 = builder23.vf();
                    infos.put(modelId, infoVar23);
                    return null;
                }
                buildInfoLegacy(modelId, data);
                return null;
            case 24:
                // Case 24 rebuilds the info object only if a builder exists for the id.
                updateInfo(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 207)),
                        (String) data.get(StringDecoder.decryptString(new byte[]{}, 37)),
                        (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 74)));
                return null;
            case 25:
                // Case 25: all six values must be present with the right boxed types, or a cast or
                // unboxing throws before setCode runs.
                setCode(modelId,
                        ((Integer) data.get(StringDecoder.decryptString(new byte[]{}, 90))).intValue(),
                        ((Integer) data.get(StringDecoder.decryptString(new byte[]{}, 243))).intValue(),
                        ((Boolean) data.get(Base64Decryptor.decodeString(new byte[]{}, 40))).booleanValue(),
                        ((Boolean) data.get(StringDecoder.decryptString(new byte[]{}, 252))).booleanValue(),
                        ((Boolean) data.get(StringDecoder.decryptString(new byte[]{}, 68))).booleanValue());
                return null;
            case 26:
                // Case 26 needs an Integer in the map.
                setExtraValue(modelId, ((Integer) data.get(StringDecoder.decryptString(new byte[]{}, 152))).intValue());
                return null;
            case 27:
                // Case 27 returns 0 when the id has no model.
                return (T) Integer.valueOf(getDownloadStatus(modelId));
            case 28:
                // Case 28 needs a Boolean in the map. A callback of the wrong type arrives as
                // null.
                setCallbackWithFlag(modelId,
                        ((Boolean) data.get(Base64Decryptor.decodeString(new byte[]{}, 62))).booleanValue(),
                        asControllerCallback(data.get(Base64Decryptor.decodeString(new byte[]{}, 68))));
                return null;
            case 29:
                // Case 29 builds the smaller settings variant.
                buildSettingsSimple(modelId, data);
                return null;
            case 30:
                setSettingsInt(modelId, ((Integer) data.get(Base64Decryptor.decodeString(new byte[]{}, 154))).intValue());
                return null;
            case 31:
                setFlagA(modelId, ((Boolean) data.get(StringDecoder.decryptString(new byte[]{}, 9))).booleanValue());
                return null;
            case 32:
                // Case 32 builds a new model, replacing any earlier one for the id.
                buildExtra(modelId, data);
                return null;
            case 33:
                return (T) Integer.valueOf(getCode(modelId));
            case 34:
                return (T) Boolean.valueOf(isEnabled(modelId));
            case 35:
                return (T) Boolean.valueOf(isRunning(modelId));
            case 36:
                return (T) getExtraObject(modelId);
            case 37:
                return (T) Boolean.valueOf(isActive(modelId));
            case 38:
                return (T) Integer.valueOf(getState(modelId));
            case 39:
                return (T) Boolean.valueOf(isLoaded(modelId));
            case 40:
                return (T) Integer.valueOf(getLevel(modelId));
            case 41:
                return (T) getExtraJson(modelId);
            case 42:
                return (T) getExtra(modelId);
            case 44:
                setCode(modelId, ((Integer) data.get(StringDecoder.decryptString(new byte[]{}, 136))).intValue());
                return null;
            case 45:
                return (T) Boolean.valueOf(isExtraFlag(modelId));
            case 46:
                setFlag(modelId, ((Boolean) data.get(StringDecoder.decryptString(new byte[]{}, 198))).booleanValue());
                return null;
            case 47:
                return (T) Boolean.valueOf(isExtraPaused(modelId));
            case 48:
                return (T) Boolean.valueOf(isExtraReady(modelId));
            case 49:
                setSettingsFlag(modelId, ((Boolean) data.get(Base64Decryptor.decodeString(new byte[]{}, 55))).booleanValue());
                return null;
            case 50:
                setEnabled(modelId, ((Boolean) data.get(StringDecoder.decryptString(new byte[]{}, 102))).booleanValue());
                return null;
            case 51:
                return (T) Boolean.valueOf(isExtraEnabled(modelId));
            case 52:
                return (T) Boolean.valueOf(isExtraTrue(modelId));
            case 53:
                setValue(modelId, data.get(StringDecoder.decryptString(new byte[]{}, 56)));
                return null;
            case 54:
                setJson(modelId, (JSONObject) data.get(Base64Decryptor.decodeString(new byte[]{}, 237)));
                return null;
            case 55:
                return (T) Boolean.valueOf(isExtraEnabled2(modelId));
            case 56:
                buildSettings(modelId, data);
                return null;
            case 57:
                // Cases 57 to 65 pass the getter result through String.valueOf. A missing settings
                // object yields "", while a null from a stored object arrives as the
                // four-character text "null".
                return (T) String.valueOf(getSettingsValue(modelId));
            case 58:
                return (T) String.valueOf(getSettingsTag(modelId));
            case 59:
                return (T) String.valueOf(getSettingsName(modelId));
            case 60:
                return (T) String.valueOf(getSettingsLabel(modelId));
            case 61:
                return (T) String.valueOf(getSettingsString2(modelId));
            case 62:
                return (T) String.valueOf(getSettingsString(modelId));
            case 63:
                return (T) String.valueOf(getSettingsString3(modelId));
            case 64:
                return (T) String.valueOf(getSettingsText(modelId));
            case 65:
                return (T) String.valueOf(getSettingsUrl(modelId));
            case 66:
                return (T) getSettingsObject(modelId);
            case 67:
                return (T) Integer.valueOf(getSettingsInt(modelId));
            case 68:
                return (T) Boolean.valueOf(isSettingsReady(modelId));
            case 69:
                return (T) Boolean.valueOf(isSettingsTrue(modelId));
            case 70:
                return (T) getSettingsObject2(modelId);
            case 71:
                return (T) getSettingsJson(modelId);
            case 72:
                setSettingsValue(modelId, data.get(StringDecoder.decryptString(new byte[]{}, 202)));
                return null;
            case 73:
                setString(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 47)));
                return null;
            case 74:
                setSettingsObject(modelId, (JSONObject) data.get(StringDecoder.decryptString(new byte[]{}, 131)));
                return null;
            case 75:
                setJsonC(modelId, (JSONObject) data.get(Base64Decryptor.decodeString(new byte[]{}, 6)));
                return null;
            case 76:
                setSettingsText(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 230)));
                return null;
            case 78:
                setStringValue(modelId, (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 233)));
                return null;
            case 79:
                checkSettings(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 123)));
                return null;
            case 80:
                // Case 80 builds the full info object from the map.
                buildInfo(modelId, data);
                return null;
            case 81:
                return (T) Long.valueOf(getLongValue(modelId));
            case 82:
                return (T) String.valueOf(getInfoName(modelId));
            case 83:
                return (T) Long.valueOf(getInfoLong2(modelId));
            case 84:
                return (T) Long.valueOf(getInfoLong(modelId));
            case 85:
                return (T) String.valueOf(getInfoDir(modelId));
            case 86:
                return (T) getInfoList2(modelId);
            case 87:
                return (T) String.valueOf(getInfoPath(modelId));
            case 88:
                return (T) String.valueOf(getInfoExtension(modelId));
            case 89:
                return (T) String.valueOf(getInfoUrl(modelId));
            case 90:
                return (T) getInfoHeaderMap(modelId);
            case 91:
                return (T) Boolean.valueOf(isInfoReady(modelId));
            case 92:
                return (T) Boolean.valueOf(isDownloadPaused(modelId));
            case 93:
                return (T) Boolean.valueOf(isInfoRunning(modelId));
            case 94:
                return (T) Boolean.valueOf(isInfoActive(modelId));
            case 95:
                return (T) Boolean.valueOf(isInfoStarted(modelId));
            case 96:
                return (T) String.valueOf(getAppName(modelId));
            case 97:
                return (T) String.valueOf(getDownloadUrl(modelId));
            case 98:
                // Cases 98, 100 and 101 act on the stored info object and do nothing when the id
                // has none.
                startDownload(modelId);
                return null;
            case 99:
                return (T) getInfoHeaders(modelId);
            case 100:
                pauseDownload(modelId);
                return null;
            case 101:
                resumeDownload(modelId);
                return null;
            case 102:
                return (T) Boolean.valueOf(isInfoComplete(modelId));
            case 103:
                return (T) Integer.valueOf(getInfoSize(modelId));
            case 104:
                return (T) String.valueOf(getFileName(modelId));
            case 105:
                return (T) Boolean.valueOf(isInfoEnabled(modelId));
            case 106:
                return (T) String.valueOf(getAppVersion(modelId));
            case 107:
                return (T) String.valueOf(getInfoUrl2(modelId));
            case 108:
                return (T) String.valueOf(getInfoTitle(modelId));
            case 109:
                return (T) getCreatedExtra(modelId);
            case 110:
                return (T) getInfoList(modelId);
            case 111:
                return (T) getInfoJson(modelId);
            case 112:
                return (T) Integer.valueOf(getInfoCount(modelId));
            case 113:
                return (T) getInfoExtra(modelId);
            case 114:
                return (T) Boolean.valueOf(isInfoVisible(modelId));
            case 115:
                return (T) Boolean.valueOf(isAppInstalled(modelId));
            case 116:
                return (T) Integer.valueOf(getStatus(modelId));
            case 117:
                return (T) Integer.valueOf(getInfoPriority(modelId));
            case 118:
                return (T) String.valueOf(getMimeType(modelId));
            case 119:
                return (T) String.valueOf(getInfoMime(modelId));
            case 120:
                return (T) Boolean.valueOf(isInfoPending(modelId));
            case 121:
                return (T) Boolean.valueOf(isInfoFlag(modelId));
            case 122:
                return (T) Boolean.valueOf(isInfoFinished(modelId));
            case 123:
                setStringA(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 222)));
                return null;
            case 124:
                setLong(modelId, ((Long) data.get(StringDecoder.decryptString(new byte[]{}, 197))).longValue());
                return null;
            case 125:
                setPausedFlag(modelId, ((Boolean) data.get(Base64Decryptor.decodeString(new byte[]{}, 182))).booleanValue());
                return null;
            case 127:
                setLongValue(modelId, ((Long) data.get(StringDecoder.decryptString(new byte[]{}, 178))).longValue());
                return null;
            case 128:
                setTextValue(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 245)));
                return null;
            case 129:
                setJsonB(modelId, (JSONObject) data.get(StringDecoder.decryptString(new byte[]{}, 247)));
                return null;
            case 130:
                setNameValue(modelId, (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 103)));
                return null;
            case 131:
                setPathValue(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 142)));
                return null;
            case 132: {
                setLongB(modelId, ((Long) data.get(Base64Decryptor.decodeString(new byte[]{}, 224))).longValue());
                return null;
            }
            case 133: {
                setTextFlag(modelId, ((Boolean) data.get(Base64Decryptor.decodeString(new byte[]{}, 220))).booleanValue());
                return null;
            }
            case 134: {
                setIntB(modelId, ((Integer) data.get(Base64Decryptor.decodeString(new byte[]{}, 158))).intValue());
                return null;
            }
            case 135: {
                setSizeText(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 251)));
                return null;
            }
            case 136: {
                setStringB(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 201)));
                return null;
            }
            case 137: {
                setHeader(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 162)));
                return null;
            }
            case 139: {
                // Raw List and Map casts. The element types are not checked at this point.
                withListB(modelId, (List) data.get(Base64Decryptor.decodeString(new byte[]{}, 6)));
                return null;
            }
            case 140: {
                setUrlB(modelId, (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 58)));
                return null;
            }
            case 141: {
                setListA(modelId, (List) data.get(StringDecoder.decryptString(new byte[]{}, 231)));
                return null;
            }
            case 142: {
                setPackageB(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 11)));
                return null;
            }
            case 143: {
                setMimeB(modelId, (String) data.get(StringDecoder.decryptString(new byte[]{}, 35)));
                return null;
            }
            case 144: {
                withMapB(modelId, (Map) data.get(StringDecoder.decryptString(new byte[]{}, 232)));
                return null;
            }
            case 145: {
                setFlagB(modelId, ((Boolean) data.get(Base64Decryptor.decodeString(new byte[]{}, 115))).booleanValue());
                return null;
            }
            case 146: {
                setDirB(modelId, (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 32)));
                return null;
            }
            case 147: {
                setPackageC(modelId, (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 94)));
                return null;
            }
            case 148: {
                setEnabledB(modelId, ((Boolean) data.get(StringDecoder.decryptString(new byte[]{}, 166))).booleanValue());
                return null;
            }
            case 149: {
                setIntC(modelId, ((Integer) data.get(StringDecoder.decryptString(new byte[]{}, 145))).intValue());
                return null;
            }
            case 150: {
                setMimeC(modelId, (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 37)));
                return null;
            }
            case 151: {
                String first151 = (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 71));
                String second151 = (String) data.get(Base64Decryptor.decodeString(new byte[]{}, 142));
                // Case 151 builds the secondary link object from two map strings and attaches it
                // to the stored info object.
                withBuilder(modelId, new com.ss.android.vf.vf.cy.x.vf().vf(first151).s(second151).vf());
                return null;
            }
            case 152: {
                setFlagC(modelId, ((Boolean) data.get(StringDecoder.decryptString(new byte[]{}, 3))).booleanValue());
                return null;
            }
            case 153: {
                setStringA2(modelId, ((Integer) data.get(StringDecoder.decryptString(new byte[]{}, 23))).intValue());
                return null;
            }
            case 154:
                setCallback(modelId, asControllerCallback(data.get(StringDecoder.decryptString(new byte[]{}, 23))));
                return null;
            case 157: {
                // Case 157 acts only when the map value is an Android Service. Anything else is
                // ignored.
                Object objService157 = data.get(Base64Decryptor.decodeString(new byte[]{}, 107));
                if (objService157 instanceof Service) {
                    com.ss.android.socialbase.downloader.downloader.m.vf((Context) objService157);
                }
                return null;
            }
            case 158: {
                // Case 158: only an Intent value is handled, and a value of any other type is
                // ignored.
                Object objIntent158 = data.get(StringDecoder.decryptString(new byte[]{}, 102));
                data.get(StringDecoder.decryptString(new byte[]{}, 191));
                if (objIntent158 instanceof Intent) {
                    Intent intent = (Intent) objIntent158;
                    // An intent whose action matches the constant is handled here. Any other
                    // intent is retargeted and started as a service.
                    if (TextUtils.equals(intent.getAction(), Base64Decryptor.decodeString(new byte[]{}, 136))) {
                        handleDownloadIntent(intent);
                    } else {
                        // The component is set explicitly to DownloadHandlerService in the
                        // download library's context before startService, so the intent reaches
                        // only that service.
                        intent.setComponent(new ComponentName(com.ss.android.socialbase.downloader.downloader.m.zg(),
                                DownloadHandlerService.class));
                        com.ss.android.socialbase.downloader.downloader.m.zg().startService(intent);
                    }
                }
                return null;
            }
            case 160:
                showNotification(data);
                return null;
            case 162: {
                Object objCallback162 = data.get(StringDecoder.decryptString(new byte[]{}, 67));
                // Case 162 stores the interaction listener only when the value has that type;
                // otherwise it does nothing.
                if (objCallback162 instanceof TTAdInteractionListener) {
                    DownloadBridge.setInteractionListener((TTAdInteractionListener) objCallback162);
                }
                return null;
            }
            // Indexes without a case, such as 11, 21, 22, 43, 77, 126, 138, 155, 156, 159 and 161,
            // return null. So does 20 when dispatch is called directly rather than through call.
            default:
                return null;
        }
    }

    /**
     * Handles the intent action matched in case 158. It checks whether the package named in the
     * intent is installed and sends a report labelled by that result. It then branches on the
     * installed state and cancels the notification posted under the offset id.
     */
    private void handleDownloadIntent(Intent intent) {
        intent.getAction();
        // Defaults to -1 when the intent carries no id, so the cancel below targets notification
        // id 0.
        int notificationId = intent.getIntExtra(Base64Decryptor.decodeString(new byte[]{}, 162), -1);
        intent.getIntExtra(StringDecoder.decryptString(new byte[]{}, 139), -1);
        intent.getStringExtra(StringDecoder.decryptString(new byte[]{}, 113));
        String eventExtra = intent.getStringExtra(Base64Decryptor.decodeString(new byte[]{}, 235));
        String extraValue = intent.getStringExtra(StringDecoder.decryptString(new byte[]{}, 46));
        String appPackage = intent.getStringExtra(Base64Decryptor.decodeString(new byte[]{}, 125));
        // The installed state picks both the report label and the branch taken below.
        boolean installed = AdUtils.isPackageInstalled(context, appPackage);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decryptString(new byte[]{}, 127));
        // The report is sent before either branch, so it goes out whether or not the package is
        // installed.
        ImagePreloader.sendReport(Base64Decryptor.decodeString(new byte[]{}, 72), eventExtra, extraValue,
                installed ? StringDecoder.decryptString(new byte[]{}, 234)
                        : StringDecoder.decryptString(new byte[]{}, 125), appPackage,
                Base64Decryptor.decodeString(new byte[]{}, 217), null, null);
        // The installed branch hands the package name on and cancels the notification, skipping
        // the call used for a package that is not installed.
        if (installed) {
            com.ss.android.downloadlib.uv.v.vf(appPackage);
            notificationManager.cancel(calcNotificationId(notificationId));
            return;
        }
        // Reached only when the package is not installed. The raw notification id, without the +1
        // offset, is handed to the app downloader.
        com.ss.android.socialbase.appdownloader.qv_2.vf(context, notificationId);
        // Both branches cancel the same offset id. An intent carrying 7 cancels notification 8,
        // which showNotification posted for a map id of 7.
        notificationManager.cancel(calcNotificationId(notificationId));
    }

    /**
     * Removes the id from all six maps, so every getter then returns its missing-id default. Cases
     * 4 and 18 call this after their manager call.
     */
    private void removeAll(int infoId) {
        infoBuilders.remove(Integer.valueOf(infoId));
        infos.remove(Integer.valueOf(infoId));
        extraBuilders.remove(Integer.valueOf(infoId));
        models.remove(Integer.valueOf(infoId));
        settingsBuilders.remove(Integer.valueOf(infoId));
        settings.remove(Integer.valueOf(infoId));
    }

    public void checkSettings(int infoId, String tag) {
        if (getSettings(infoId) == null) {
        }
    }

    /**
     * Builds the snapshot returned for the sentinel index. DownloadBridge's path and enabled
     * fields are read at call time and placed in slots 0 and 1, and int slot 10000 is always set
     * to 3.
     */
    public PluginValueSet createValueSet() {
        GroupList group = GroupList.create();
        String downloadPath = DownloadBridge.downloadPath;
        group.values.put(0, downloadPath);
        Boolean enabled = DownloadBridge.enabled;
        group.values.put(1, enabled);
        group.putInt(10000, 3);
        return group.build();
    }

    /**
     * Reached from case 98. Does nothing when the id has no info object.
     */
    public void startDownload(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return;
        }
        infoVar.kk();
    }

    /**
     * Reached from case 100. Does nothing when the id has no info object.
     */
    public void pauseDownload(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return;
        }
        infoVar.u();
    }

    /**
     * Reached from case 101. Does nothing when the id has no info object.
     */
    public void resumeDownload(int infoId) {
        com.ss.android.vf.vf.m.m infoVar = getInfo(infoId);
        if (infoVar == null) {
            return;
        }
        infoVar.tt();
    }
}
