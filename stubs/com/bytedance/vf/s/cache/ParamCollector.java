// Stand-in for the Pangle SDK's com.bytedance.vf.s.cache.ParamCollector (the SDK is not in this build): the parameters
// that crash and activity reports carry, read from the init config.
package com.bytedance.vf.s.cache;

import android.content.Context;

import com.bytedance.core.config.InitConfig2;

import java.util.HashMap;
import java.util.Map;

public class ParamCollector {
    private final Context context;
    private final InitConfig2 config;

    public ParamCollector(Context context, InitConfig2 config) {
        this.context = context;
        this.config = config;
    }
    public String getAppKey() {
        return null;
    }
    public String getDeviceId() {
        return config != null ? config.getDeviceId() : null;
    }
    public Map<String, Object> getCachedParams() {
        return new HashMap<>();
    }
    public Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        if (config != null && config.getCommonParams() != null) {
            params.putAll(config.getCommonParams());
        }
        return params;
    }
    public Map<String, Object> getParams() {
        return getCommonParams();
    }
}
