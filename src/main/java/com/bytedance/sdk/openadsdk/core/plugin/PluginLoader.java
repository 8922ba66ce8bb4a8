/*
 * Sends a one-off request to the plugin service with context info built by the subclass, and
 * forwards each answer to the subclass. The callback first reports the event values together with
 * that same context object, then wraps them as event args for onEvent. Subclasses supply the
 * enable check, the context builder and the event handler.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.event.ValueFunction;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public abstract class PluginLoader {
    /**
     * Does nothing if the subclass is disabled or no service is available; buildContextInfo is
     * only called after both checks pass.
     */
    public void loadPlugin(Context context) {
        if (!isEnabled()) {
            return;
        }
        AdPluginService pluginService = AutoService.getService(AdPluginService.class);
        if (pluginService != null && pluginService.isAvailable()) {
            JSONObject contextInfo = buildContextInfo(context);
            pluginService.sendRequest(Base64Decryptor.decodeString(new byte[]{}, 131), contextInfo, new ValueFunction() {
                @Override
                public <T> T applyFunction(int type, PluginValueSet v, Class<T> tClass) {
                    SparseArray eventData = v.objectValue(-99999979, SparseArray.class);
                    AdEventReporter.getInstance();
                    AdEventReporter.reportPluginValues(eventData, contextInfo);
                    EventArgs event = new EventArgs(eventData, type);
                    PluginLoader.this.onEvent(type, event);
                    return null;
                }
            });
        }
    }

    public abstract JSONObject buildContextInfo(Context c);

    public abstract boolean isEnabled();

    public abstract void onEvent(int eventType, EventArgs event);
}
