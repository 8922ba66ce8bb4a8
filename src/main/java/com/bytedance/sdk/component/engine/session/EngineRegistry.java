/*
 * Process-wide registry that maps a string key to a ResponseBody2 session and forwards each
 * per-key call to it. Most entry points go through getOrCreateSession, so a call for an unknown
 * key creates an empty session with no config, and the forwarded calls on it return early.
 * createSession is the step that attaches a config, and getCachedConfig memoizes a session's
 * config once it has one. A listener list is kept next to the session map but is not used by the
 * sessions here.
 */
package com.bytedance.sdk.component.engine.session;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.engine.api.CacheKeyProvider;
import com.bytedance.sdk.component.engine.api.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.eventlog.api.ResultListener;
import com.bytedance.sdk.component.engine.api.Session;
import com.bytedance.sdk.component.engine.api.SessionConfig;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class EngineRegistry {
    public static final ConcurrentHashMap<String, ResponseBody2> sessions = new ConcurrentHashMap<>();
    private static volatile List<ResultListener> listeners = new ArrayList<>();
    private static ConcurrentHashMap<String, RequestConfig> configs = new ConcurrentHashMap<>();

    /**
     * A null result is not cached, so a later call retries after createSession has attached a
     * config. The lookup also creates an empty session for an unknown key as a side effect.
     */
    public static RequestConfig getCachedConfig(String key) {
        RequestConfig requestConfig = configs.get(key);
        if (requestConfig == null) {
            requestConfig = getOrCreateSession(key).getConfig();
            if (requestConfig != null) {
                configs.put(key, requestConfig);
            }
        }
        return requestConfig;
    }

    public static Session getOrCreateSession(String key) {
        ConcurrentHashMap<String, ResponseBody2> concurrentHashMap = sessions;
        ResponseBody2 responseBody2 = concurrentHashMap.get(key);
        if (responseBody2 == null) {
            responseBody2 = new ResponseBody2();
            concurrentHashMap.put(key, responseBody2);
        }
        return responseBody2;
    }

    /**
     * Stops the session's task scheduler; does nothing for a session whose config was never
     * attached.
     */
    public static void resume(String key) {
        getOrCreateSession(key).stop();
    }

    /**
     * The config is disabled first, and then refresh flushes it or republishes it through the
     * provider path.
     */
    public static void reset(String key) {
        setEnabledFor(false, key);
        getOrCreateSession(key).refresh();
    }

    /**
     * Rejects a missing config, an empty key or a null context by logging a warning and returning
     * null. An existing session under the same key is reused and given the new config and a fresh
     * task queue, so references already handed out keep working.
     */
    public static Session createSession(SessionConfig sessionConfig) {
        if (sessionConfig != null && !TextUtils.isEmpty(sessionConfig.getKey()) && sessionConfig.getContext() != null) {
            ConcurrentHashMap<String, ResponseBody2> concurrentHashMap = sessions;
            ResponseBody2 responseBody2 = concurrentHashMap.get(sessionConfig.getKey());
            if (responseBody2 == null) {
                responseBody2 = new ResponseBody2(sessionConfig);
            } else {
                responseBody2.attachConfig(sessionConfig);
            }
            concurrentHashMap.put(sessionConfig.getKey(), responseBody2);
            return responseBody2;
        }
        Logger2.warn(StringDecoder.decryptString(new byte[0], 77), Base64Decryptor.decodeString(new byte[0], 116));
        return null;
    }

    public static void setSettingsFor(CacheKeyProvider cacheKeyProvider, String key) {
        getOrCreateSession(key).setStrategy(cacheKeyProvider);
    }

    public static void setEnabledFor(boolean enabled, String key) {
        getOrCreateSession(key).setEnabled(enabled);
    }

    public static List<ResultListener> getListeners() {
        return listeners;
    }

    /**
     * Null listeners are dropped. The list is the same instance that getListeners returns to
     * callers.
     */
    public static void addListener(ResultListener resultListener) {
        if (resultListener != null) {
            listeners.add(resultListener);
        }
    }

    /**
     * Unlike the other lookups, this does not create a session. It returns true when the session,
     * its config, its task scheduler or its settings is missing.
     */
    public static boolean isUnavailable(String key) {
        ResponseBody2 responseBody2 = sessions.get(key);
        return responseBody2 == null || responseBody2.getConfig() == null || responseBody2.getDelegate() == null || responseBody2.getSettings() == null;
    }

    public static void sendEventFor(String key, String event) {
        getOrCreateSession(key).sendEvent(event);
    }

    public static void sendLogFor(String key, String name, List<String> list, boolean flag, Map<String, String> map, JSONObject extra) {
        getOrCreateSession(key).sendLog(name, list, flag, map, extra);
    }

    public static void submitFor(RequestItem requestItem, String key) {
        getOrCreateSession(key).submit(requestItem);
    }
}
