// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.codec.MapCodec (the SDK is not in this build): passes
// the keys (when encrypted) and the string values of a stored map through the encoder.
package com.bytedance.sdk.component.cache.codec;

import com.bytedance.sdk.component.storage.api.Encoder;

import java.util.HashMap;
import java.util.Map;

public class MapCodec {
    public MapCodec() {
    }
    public Map<String, Object> convert(Map<String, Object> map, Encoder encoder, boolean compressed) {
        return map;
    }
    public Map<String, Object> decode(Map<String, Object> map, Encoder encoder, boolean encrypted) {
        return transform(map, encoder, encrypted, true);
    }
    public Map<String, Object> encode(Map<String, Object> map, Encoder encoder, boolean encrypted) {
        return transform(map, encoder, encrypted, false);
    }
    private static Map<String, Object> transform(Map<String, Object> map, Encoder encoder, boolean encrypted, boolean decode) {
        if (map == null || encoder == null) {
            return map;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String key = e.getKey();
            if (encrypted && key != null) {
                key = decode ? encoder.decrypt(key) : encoder.encrypt(key);
            }
            Object value = e.getValue();
            if (value instanceof String) {
                value = decode ? encoder.decrypt((String) value) : encoder.encrypt((String) value);
            }
            out.put(key, value);
        }
        return out;
    }
}
