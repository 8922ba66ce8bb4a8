// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.ParamBuilder: a String-keyed parameter map filled
// fluently and handed to the plugin's functions; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

import java.util.HashMap;
import java.util.Map;

public class ParamBuilder<K, V> extends HashMap<String, Object> {
    public ParamBuilder() {
    }
    @Override
    public ParamBuilder<K, V> put(String key, Object value) {
        super.put(key, value);
        return this;
    }
    public ParamBuilder<K, V> add(String key, Object value) {
        return put(key, value);
    }
    public ParamBuilder<K, V> with(String key, Object value) {
        return put(key, value);
    }
    public ParamBuilder<K, V> withAll(Map<String, Object> values) {
        if (values != null) {
            putAll(values);
        }
        return this;
    }
    public void invokeMap(Map a0) {
    }
}
