/*
 * Base for callbacks that answer a plugin's numbered requests. applyFunction takes the argument
 * array out of the incoming value set and passes it to dispatch, which routes on the request type.
 * Some types go to builders that return value sets holding the session id, the config JSON or a
 * cached long value. Others go to hooks that subclasses override, or to sendEvent, which submits
 * an event record to the engine registry. applyFunction discards the value dispatch returns and
 * always returns null.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.ei.cache.entry.JsonCacheEntry;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.event.ValueFunction;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.bridge.PluginValueParser;

import java.util.UUID;
import java.util.function.LongSupplier;

import app.crypto.Base64Decryptor;
import app.values.plugin.group.core.impl.GroupList;

import org.json.JSONObject;

public abstract class PluginDispatcher extends ValueFunction implements LongSupplier {
    @Override
    public <T> T applyFunction(int type, PluginValueSet v, Class<T> tClass) {
        // The call arguments arrive as a SparseArray under this key
        SparseArray arg = v.objectValue(-99999979, SparseArray.class);
        dispatch(type, arg);
        return null;
    }

    /**
     * Returns the config JSON wrapped under key 33, or null when no config is loaded.
     */
    public PluginValueSet getSettingsValues(int type, SparseArray<Object> array) {
        JSONObject c = SdkContext.getInstance().getConfigJson();
        if (c != null) {
            GroupList settingsBuilder = GroupList.create();
            settingsBuilder.put(33, c);
            return settingsBuilder.build();
        } else {
            return null;
        }
    }

    /**
     * Stores the cached long value as a decimal string under key 32.
     */
    public PluginValueSet getVersionValues(int type) {
        GroupList versionBuilder = GroupList.create();
        String value = String.valueOf(AdUtils.getCachedKeyLong());
        versionBuilder.put(32, value);
        return versionBuilder.build();
    }

    /**
     * Types 1, 3, 4, 6, 8 and 9 return the builder or hook result; type 10 sends an event and
     * returns null, as does any other type.
     */
    public PluginValueSet dispatch(int i, SparseArray<Object> array) {
        switch (i) {
            case 1:
                return getSdkInfoValues(i);
            case 3:
                return getSettingsValues(i, array);
            case 4:
                return getVersionValues(i);
            case 6:
                return handleResultEvent(i, new AdStateHolder(array, i));
            case 8:
                return handleArrayEvent(i, new EventArgs(array, i));
            case 9:
                return handleRequest(i, array);
            case 10:
                sendEvent(array);
                break;
        }
        return null;
    }

    /**
     * The event name is copied into the event data before submission; if key 7 holds no object,
     * put throws, the exception is logged and nothing is submitted.
     */
    private void sendEvent(SparseArray<Object> array) {
        if (array != null) {
            try {
                PluginValueParser parser = new PluginValueParser(array);
                PluginValueSet set = parser.getValueSet();
                if (set != null) {
                    String eventName = set.stringValue(6);
                    JSONObject eventData = set.objectValue(7, JSONObject.class);
                    eventData.put(Base64Decryptor.decodeString(new byte[]{}, 9), eventName);
                    // A random UUID key gives each submitted entry its own identity even when the
                    // event data repeats.
                    JsonCacheEntry entry = new JsonCacheEntry(UUID.randomUUID().toString(),
                            eventData);
                    entry.setType((byte) 0);
                    entry.setFlag((byte) 2);
                    EngineRegistry.submitFor(entry,
                            Base64Decryptor.decodeString(new byte[]{}, 156));
                }
            } catch (Exception e) {
                Logger2.logError(e);
            }
        }
    }

    public PluginValueSet getSdkInfoValues(int r) {
        GroupList sdkBuilder = GroupList.create();
        String sessionId = AdSessionInfo.getSessionId();
        sdkBuilder.put(31, sessionId);
        return sdkBuilder.build();
    }

    /**
     * Default hooks return null; a subclass overrides the one for the request type it handles.
     */
    public PluginValueSet handleArrayEvent(int type, EventArgs event) {
        return null;
    }

    public PluginValueSet handleResultEvent(int type, AdStateHolder state) {
        return null;
    }

    /**
     * Returns a fixed negative constant.
     */
    @Override
    public long getAsLong() {
        return -99999981;
    }

    public PluginValueSet handleRequest(int type, SparseArray<Object> args) {
        return null;
    }
}
