/*
 * Decides from server config and host answers whether the plugin should be started, and starts it.
 * The two flag checks read the plugin config JSON and treat a missing config or key as off.
 * runPluginCheck passes through the SdkContext permission, a first host query, then a second host
 * query or the session counter. It then looks up AdPluginService and calls initPlugin with a
 * wrapper that forwards results to the caller.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionCounter;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.event.ValueFunction;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;

import java.util.function.Function;

import app.bridge.ValueSetBuilder;

import org.json.JSONObject;

public class PluginGate {

    public static boolean isSpecialUserType() {
        // Only user type 1 counts.
        return ConfigStore.getInstance().getUserType() == 1;
    }

    public static boolean isPluginFlagOn() {
        JSONObject hp = SdkContext.getInstance().getPluginConfig();
        if (hp == null) return false;
        // optInt defaults to 0, so a missing key reads as off and only an exact 1 counts as on.
        return hp.optInt(StringDecoder.decryptString(new byte[]{}, 133), 0) == 1;
    }

    public static boolean isPluginSwitchOn() {
        JSONObject hp = SdkContext.getInstance().getPluginConfig();
        if (hp == null) return false;
        return hp.optInt(StringDecoder.decryptString(new byte[]{}, 185), 0) == 1;
    }

    public static void runPluginCheck(final Function<SparseArray<Object>, Object> callback) {
        Function<SparseArray<Object>, Object> hostFunction = AdSdkManager.getInstance().getHostFunction();
        // When the plugin is not allowed, the method returns without invoking the callback.
        if (!SdkContext.getInstance().isPluginAllowed()) return;
        Object cc = hostFunction.apply(ValueSetBuilder.create(6, Boolean.class)
                .put(0, StringDecoder.decryptString(new byte[]{}, 43)).build());
        // A missing answer counts as false
        if (cc != null ? !((Boolean) cc) : true) return;
        Object dd = hostFunction.apply(ValueSetBuilder.create(7, Boolean.class)
                .put(0, StringDecoder.decryptString(new byte[]{}, 0)).build());
        // If the second host answer is false or null, the session counter decides. For example, a
        // null answer with a counter that disallows ends the check here.
        if ((dd != null ? !((Boolean) dd) : true) && !AdSessionCounter.getInstance().isAllowed(hostFunction, false)) return;
        AdPluginService plugin = AutoService.get(AdPluginService.class);
        // With no registered service, nothing starts and the callback is never called.
        if (plugin != null) {
            plugin.initPlugin(SdkContext.getContext(), new ValueFunction() {
                @Override
                public <T> T applyFunction(int actionCode, PluginValueSet paramSet, Class<T> resultType) {
                    // Forwards the plugin's action code and the -99999979 receiver unchanged, and
                    // always returns null.
                    if (callback != null) {
                        SparseArray receiver = paramSet.objectValue(-99999979, SparseArray.class);
                        callback.apply(RequestBuilder.create().code(actionCode).resultType(Void.class).put(-99999979, receiver).build());
                    }
                    return null;
                }
            });
        }
    }
}
