/*
 * Receives messages from a plugin as SparseArray payloads, wraps each one in a PluginValueSet and
 * routes it by an integer type read from a reserved key. Type 0 carries a named command that is
 * matched against fixed strings, and types 1 to 3 carry event reports and status changes. Several
 * branches end in a call on the LiveController passed to the constructor, which is the only state
 * the bridge holds. Most handlers read their payload from slot 1, then log and swallow failures,
 * so the plugin usually gets null back rather than an exception.
 */
package com.bytedance.sdk.openadsdk.core.live.plugin;

import android.text.TextUtils;
import android.util.SparseArray;

import com.OO.oO.o.OoO;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.live.ad.LiveController;
import com.bytedance.sdk.openadsdk.core.report.event.ReportEventBuilder;
import com.bytedance.sdk.openadsdk.core.util.AdModelParser;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;

import java.util.Map;
import java.util.function.Function;

import app.crypto.oOoo0O00;
import app.values.plugin.group.core.impl.GroupList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live 数据上报插件桥梁类
 * 实现 {@link Function} 以接收插件消息
 */
public class PluginBridge implements Function {

    /**
     * Receives the statuses, events and actions forwarded from the plugin; it is final and set
     * once, in the constructor.
     */
    public final LiveController callback;

    public PluginBridge(LiveController liveController) {
        this.callback = liveController;
    }

    /**
     * Entry point for the Function contract; the argument is cast without a check, so anything
     * other than a SparseArray throws ClassCastException here.
     */
    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray) o);
    }

    /**
     * A null map returns null with no side effects. Type values outside 0 to 3 fall through the
     * switch and also return null, so only command results ever produce a non-null value.
     */
    public Object dispatch(SparseArray<Object> objMap) {
        if (objMap == null) return null;
        PluginValueSet valueSet = new GroupList(objMap).toValueSet();
        // message type
        int type = valueSet.intValue(-99999987);
        switch (type) {
            case 0:
                return handleCommand(valueSet);
            case 1:
                // An event report: slot 0 is the exception flag, slots 1 and 2 are the tag and
                // label, and slot 3 holds optional string extras.
                boolean exception = valueSet.booleanValue(0);
                String tag = valueSet.stringValue(1);
                String label = valueSet.stringValue(2);
                Map<String, String> extras = valueSet.objectValue(3, Map.class);
                reportEvent(exception, tag, label, extras);
                break;
            case 2:
                // Forwards the status code and message unchanged; the show flag comes from the map
                // in slot 2.
                callback.setStatus(valueSet.intValue(0), valueSet.stringValue(1),
                        isFlagSet(valueSet, 2));
                break;
            // Maps plugin result codes to controller statuses. Code 1000 becomes status 5, and if
            // the flag in slot 4 is false the controller is also reset. Code 1001 becomes status
            // -2 with the message from slot 1. Any other code is ignored.
            case 3: {
                int code = valueSet.intValue(0);
                boolean show = isFlagSet(valueSet, 4);
                if (1000 == code) {
                    callback.setStatus(5, null, show);
                    if (!show) {
                        callback.onReset();
                    }
                } else if (1001 == code) {
                    callback.setStatus(-2, valueSet.stringValue(1), show);
                }
                break;
            }
        }
        return null;
    }

    /**
     * The command name comes from slot 0, and a null or empty name returns null. Names are
     * compared in order and the first match wins. One name answers the constant 7010 directly;
     * apart from that, only the ad conversion returns a value.
     */
    private Object handleCommand(PluginValueSet valueSet) {
        String name = valueSet.stringValue(0);
        if (TextUtils.isEmpty(name)) return null;
        if (name.equals(OoO.oOoo0O00(new byte[]{}, 18))) {
            return 7010;
        } else if (name.equals(oOoo0O00.oOoo0O00(new byte[]{}, 207))) {
            handleToggle(valueSet);
        } else if (name.equals(oOoo0O00.oOoo0O00(new byte[]{}, 17))) {
            handleActionMap(valueSet);
        } else if (name.equals(OoO.oOoo0O00(new byte[]{}, 200))) {
            handleCallback(valueSet);
        } else if (name.equals(OoO.oOoo0O00(new byte[]{}, 195))) {
            sendEventFromPlugin(valueSet);
        } else if (name.equals(OoO.oOoo0O00(new byte[]{}, 208))) {
            handleStatus(valueSet);
        } else if (name.equals(oOoo0O00.oOoo0O00(new byte[]{}, 238))) {
            return getConvertedAd(valueSet);
        }
        return null;
    }


    /**
     * Resolves an ad id, builds the ad model for it and converts it through SdkContext. Any
     * Throwable, including a bad cast or number format inside parseAdId, is logged and turns into
     * null.
     */
    private Object getConvertedAd(PluginValueSet valueSet) {
        try {
            Integer adId = parseAdId(valueSet);
            if (null == adId) {
                return null;
            }
            return SdkContext.getInstance().convert(AdModelParser.createAdById(adId.intValue()));
        } catch (Throwable t) {
            Logger2.error(OoO.oOoo0O00(new byte[]{}, 201),
                    OoO.oOoo0O00(new byte[]{}, 49) + t.getMessage());
        }
        return null;
    }

    /**
     * The payload layout depends on the current live key. If the key, after replaceAll strips a
     * fixed pattern, starts with a fixed prefix, slot 1 is an array. Otherwise slot 1 is a string
     * map whose id entry is parsed. A missing live key or an empty container yields null.
     */
    private Integer parseAdId(PluginValueSet valueSet) {
        String liveKey = LiveStateManager.getInstance().getLiveKey();
        if (liveKey == null) return null;
        if (liveKey.replaceAll(oOoo0O00.oOoo0O00(new byte[]{}, 79), "")
                .startsWith(oOoo0O00.oOoo0O00(new byte[]{}, 131))) {
            Object[] arr = valueSet.arrayValue(1, Object[].class);
            if (arr == null || arr.length == 0) return null;
            // If the first element is not an Integer, this throws ClassCastException, which
            // getConvertedAd catches.
            return (Integer) arr[0];
        } else {
            Map<String, String> item = valueSet.objectValue(1, Map.class);
            if (item == null || item.size() == 0) return null;
            // A missing id entry makes Integer.valueOf throw NumberFormatException, which
            // getConvertedAd catches.
            return Integer.valueOf(item.get(oOoo0O00.oOoo0O00(new byte[]{}, 54)));
        }
    }

    /**
     * The status starts at 2. If the fixed entry in the slot 1 map is present but does not parse
     * as true, the code becomes -3 with a fixed message; for example, the value "yes" gives -3. If
     * the entry is missing, the code is -3 with a null message. If the map itself is null, the
     * lookup throws, and the code is -3 with the exception message. The show flag is always true.
     */
    private void handleStatus(PluginValueSet valueSet) {
        int code = 2;
        String message = null;
        try {
            Map<String, String> item = valueSet.objectValue(1, Map.class);
            String value = item.get(oOoo0O00.oOoo0O00(new byte[]{}, 2));
            if (value != null) {
                boolean b = Boolean.parseBoolean(value);
                if (!b) {
                    message = oOoo0O00.oOoo0O00(new byte[]{}, 179);
                    code = -3;
                }
            } else {
                code = -3;
            }
        } catch (Exception e) {
            Logger2.error(oOoo0O00.oOoo0O00(new byte[]{}, 174), e);
            message = e.getMessage();
            code = -3;
        }
        callback.setStatus(code, message, true);
    }

    /**
     * Forwards the slot 1 map as is, even when it is null; cast or controller exceptions are only
     * logged.
     */
    private void sendEventFromPlugin(PluginValueSet valueSet) {
        try {
            Map<String, String> map = valueSet.objectValue(1, Map.class);
            callback.sendEvent(map);
        } catch (Exception e) {
            Logger2.error(OoO.oOoo0O00(new byte[]{}, 11), e);
        }
    }

    /**
     * Uses the same pattern as sendEventFromPlugin: the slot 1 map goes to onCallback, and
     * failures are only logged.
     */
    private void handleCallback(PluginValueSet valueSet) {
        try {
            Map<String, String> map = valueSet.objectValue(1, Map.class);
            callback.onCallback(map);
        } catch (Exception e) {
            Logger2.error(oOoo0O00.oOoo0O00(new byte[]{}, 147), e);
        }
    }

    /**
     * Unlike its siblings, this has no try block. A null map is skipped, but an exception from the
     * cast or from handleAction propagates up through dispatch to the plugin.
     */
    private void handleActionMap(PluginValueSet valueSet) {
        Map<String, String> map = valueSet.objectValue(1, Map.class);
        if (null == map) return;
        callback.handleAction(map);
    }

    /**
     * The result entry is parsed as an int, and any nonzero value counts as success: "0" is false
     * and "2" is true. A missing or non-numeric entry throws NumberFormatException, so nothing is
     * forwarded. The message entry may be null.
     */
    private void handleToggle(PluginValueSet valueSet) {
        try {
            Map<String, String> map = valueSet.objectValue(1, Map.class);
            String res = map.get(OoO.oOoo0O00(new byte[]{}, 102));
            int i = Integer.valueOf(res);
            boolean success = 0 != i;
            String msg = map.get(oOoo0O00.oOoo0O00(new byte[]{}, 197));
            callback.onRequestFinished(success, msg);
        } catch (Exception e) {
            Logger2.error(oOoo0O00.oOoo0O00(new byte[]{}, 76), e);
        }
    }

    /**
     * Copies the extras into a JSONObject; putOpt drops null keys and values. The source is the
     * tag and the tag is the label. Detail and context are read from two fixed extras keys and
     * become empty strings when missing.
     */
    public void reportEvent(boolean exception, String tag, String label, Map<String, String> map) {
        JSONObject extras = new JSONObject();
        try {
            if (null != map && !map.isEmpty()) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (!extras.has(entry.getKey())) {
                        extras.putOpt(entry.getKey(), entry.getValue());
                    }
                }
            }
            new ReportEventBuilder()
                    .setSource(tag)
                    .setTag(label)
                    .setType(oOoo0O00.oOoo0O00(new byte[]{}, 128))
                    .setDetail(extras.optString(oOoo0O00.oOoo0O00(new byte[]{}, 235)))
                    .setContext(extras.optString(oOoo0O00.oOoo0O00(new byte[]{}, 166)))
                    .report(new JsonCallback() {
                        // Adds fields to the outgoing event JSON. Each of the first two is copied
                        // only when its checked extras entry is non-empty, and the last is filled
                        // with a default only if the object lacks its key.
                        @Override
                        public void call(JSONObject object) throws JSONException {
                            if (!TextUtils.isEmpty(extras.optString(oOoo0O00.oOoo0O00(new byte[]{}, 70)))) {
                                object.put(OoO.oOoo0O00(new byte[]{}, 142),
                                        extras.optString(oOoo0O00.oOoo0O00(new byte[]{}, 211)));
                            }
                            if (!TextUtils.isEmpty(extras.optString(OoO.oOoo0O00(new byte[]{}, 198)))) {
                                object.put(oOoo0O00.oOoo0O00(new byte[]{}, 244),
                                        extras.optString(oOoo0O00.oOoo0O00(new byte[]{}, 25)));
                            }
                            if (!object.has(oOoo0O00.oOoo0O00(new byte[]{}, 83))) {
                                object.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 161), oOoo0O00.oOoo0O00(new byte[]{}, 97));
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while building or reporting the event are logged and never rethrown.
            Logger2.logThrowable(e);
        }
    }

    /**
     * Returns true only when the map at pos exists, contains a fixed key, and the looked-up value
     * parses as true. A null value becomes "null" through String.valueOf and parses false. Any
     * error, such as the slot not being a map, also yields false.
     */
    private boolean isFlagSet(PluginValueSet set, int pos) {
        try {
            Map<String, String> item = set.objectValue(pos, Map.class);
            return null != item && item.containsKey(OoO.oOoo0O00(new byte[]{}, 8)) &&
                    Boolean.parseBoolean(String.valueOf(item.get(oOoo0O00.oOoo0O00(new byte[]{}, 115))));
        } catch (Throwable ignored) {
        }
        return false;
    }

}
