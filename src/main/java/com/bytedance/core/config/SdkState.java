/*
 * Holds SDK-wide state in static fields shared across the process. The static block builds the
 * LogConfig and ParamStore at class load, so their getters return objects even before init. Until
 * init has run, getAppContext and getConfig return null and getInitTime returns zero.
 */
package com.bytedance.core.config;

import android.annotation.SuppressLint;
import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.vf.s.cache.ConfigStore;
import com.bytedance.vf.s.cache.LogConfig;
import com.bytedance.vf.s.cache.ParamCollector;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkState {
    private static String tag = StringDecoder.decrypt(new byte[]{}, 234);
    private static boolean enabled;
    private static LogConfig stateHolder;
    private static volatile String channel;
    private static ConfigStore processor;
    private static Context appContext;
    private static ParamStore paramStore;
    @SuppressLint("StaticFieldLeak")
    private static ParamCollector config;
    private static long initTime;
    private static volatile ConcurrentHashMap<Integer, String> valueCache;
    private static volatile int processType;

    public static int getProcessType() {
        return processType;
    }

    public static LogConfig getStateHolder() {
        return stateHolder;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * Builds the ConfigStore on first use from whatever appContext holds at that moment, which is
     * null if init has not run yet.
     */
    public static ConfigStore getProcessor() {
        if(null == processor) {
            synchronized(SdkState.class) {
                processor = new ConfigStore(appContext);
            }
        }

        return processor;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static ParamStore getParamStore() {
        return paramStore;
    }

    public static String getTag() {
        return tag;
    }

    public static ConcurrentHashMap<Integer, String> getValueCache() {
        return valueCache;
    }

    public static ParamCollector getConfig() {
        return config;
    }

    public static long getInitTime() {
        return initTime;
    }

    /**
     * Stamps the start time in milliseconds, then stores the context and wraps it with the
     * caller's config in a new ParamCollector; a second call replaces all three.
     */
    public static void init(Context context, InitConfig2 config) {
        initTime = System.currentTimeMillis();
        appContext = context;
        SdkState.config = new ParamCollector(context, config);
    }

    static {
        enabled = false;
        stateHolder = new LogConfig();
        paramStore = new ParamStore();
        processor = null;
    }
}
