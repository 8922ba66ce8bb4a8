/*
 * Turns one JSON object into a single-level map from composed path keys to values, so callers can
 * look up nested values with one string. The constructor only stores the source, so flatten must
 * run before hasKey or getValue return anything, and each run adds to the same map without
 * clearing it. flatten sorts top-level entries into four cases by key name and value type. It
 * hands one kind of object found inside a JSON-string field to flattenNested for a deeper pass.
 * Composed keys are joined with decoded separators, and a later put under an identical key
 * replaces the earlier value.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.HashMap;
import java.util.Iterator;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFlattener {
    /**
     * Read only by flatten and never changed here.
     */
    private JSONObject source;
    // 转化的结果
    private HashMap<String, Object> flatMap = new HashMap<>();

    public JsonFlattener(JSONObject jsonObj) {
        this.source = jsonObj;
    }

    public boolean hasKey(String key) {
        return flatMap.containsKey(key);
    }

    /**
     * A key that was never stored yields null, the same as HashMap.get would give.
     */
    public Object getValue(String key) {
        if (flatMap.containsKey(key)) {
            return flatMap.get(key);
        }
        return null;
    }

    public void flatten() {
        Iterator<String> rawKeys = source.keys();
        while (rawKeys.hasNext()) {
            String key = rawKeys.next();
            Object value = source.opt(key);
            // First case is one named key whose value is an array of objects. Each object's
            // entries are stored under the top-level key, the element index and the entry key, so
            // index 2 with entry k becomes those three pieces joined by separators. Elements that
            // are not objects are skipped, and a non-array value under this name adds nothing.
            if (TextUtils.equals(Base64Decryptor.decode(new byte[]{}, 118), key)) {
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject nestedObj = array.optJSONObject(i);
                        if (nestedObj == null) {
                            continue;
                        }
                        Iterator<String> nestedKeys = nestedObj.keys();
                        while (nestedKeys.hasNext()) {
                            String nestedKey = nestedKeys.next();
                            Object nestedValue = nestedObj.opt(nestedKey);
                            StringBuilder builder = StringBuilderHelper.newBuilder(key);
                            StringBuilderHelper.appendWithInt(new byte[]{}, 241, builder, i);
                            flatMap.put(builder.append(Base64Decryptor.decode(new byte[]{}, 252))
                                    .append(nestedKey).toString(), nestedValue);
                        }
                    }
                }
            } else if (TextUtils.equals(Base64Decryptor.decode(new byte[]{}, 182), key)) {
                if (value instanceof String) {
                    try {
                        JSONObject nestedObj = new JSONObject((String) value);
                        Iterator<String> nestedKeys = nestedObj.keys();
                        while (nestedKeys.hasNext()) {
                            String nestedKey = nestedKeys.next();
                            Object nestedValue = nestedObj.opt(nestedKey);
                            // Arrays, except under two excluded names, get one key per element
                            // with the index appended; for example, an array of three under k
                            // gives three keys ending in 0, 1 and 2. The excluded arrays fall
                            // through to the last branch and are stored whole.
                            if (nestedValue instanceof JSONArray && !TextUtils.equals(nestedKey, Base64Decryptor.decode(new byte[]{}, 109))
                                    && !TextUtils.equals(nestedKey, StringDecoder.decode(new byte[]{}, 219))) {
                                JSONArray nestedArray = (JSONArray) nestedValue;
                                for (int i = 0; i < nestedArray.length(); i++) {
                                    flatMap.put(key + StringDecoder.decode(new byte[]{}, 240) + nestedKey
                                            + Base64Decryptor.decode(new byte[]{}, 190) + i, nestedArray.opt(i));
                                }
                            } else if (nestedValue instanceof JSONObject && TextUtils.equals(nestedKey, Base64Decryptor.decode(new byte[]{}, 46))) {
                                JSONObject subObj = (JSONObject) nestedValue;
                                Iterator<String> subKeys = subObj.keys();
                                while (subKeys.hasNext()) {
                                    String subKey = subKeys.next();
                                    Object subValue = subObj.opt(subKey);
                                    flatMap.put(key + StringDecoder.decode(new byte[]{}, 140) + nestedKey
                                            + StringDecoder.decode(new byte[]{}, 146) + subKey, subValue);
                                }
                            } else if (nestedValue instanceof JSONObject && TextUtils.equals(nestedKey, Base64Decryptor.decode(new byte[]{}, 202))
                            ) {
                                // An object under a second specific name goes to flattenNested,
                                // which spreads it and also expands one named array of objects
                                // inside it.
                                flattenNested(key, nestedKey, nestedValue);
                            } else {
                                // Everything else, including objects under other names, is stored
                                // unchanged under the top-level key joined with the nested key.
                                flatMap.put(key + StringDecoder.decode(new byte[]{}, 126) + nestedKey, nestedValue);
                            }
                        }
                    } catch (JSONException e) {
                        Logger2.logException(e);
                    }
                }

            } else if (value instanceof JSONObject) {
                if (value != null) {
                    JSONObject nestedObj = (JSONObject) value;
                    Iterator<String> nestedKeys = nestedObj.keys();
                    while (nestedKeys.hasNext()) {
                        String nestedKey = nestedKeys.next();
                        Object nestedValue = nestedObj.opt(nestedKey);
                        flatMap.put(StringBuilderHelper.newBuilder(key)
                                .append(Base64Decryptor.decode(new byte[]{}, 40)).append(nestedKey).toString(),
                                nestedValue);
                    }
                }
            } else {
                // Fourth case: scalars, arrays and JSON null under any other key are copied as
                // they are, under the unchanged top-level key.
                flatMap.put(key, value);
                if (value instanceof String) {
                    flatMap.put(key, value);
                }
            }
        }
    }

    /**
     * key and subKey form the path so far, and subVal must be a JSONObject; the only caller checks
     * that before the cast.
     */
    private void flattenNested(String key, String subKey, Object subVal) {
        JSONObject nestedObj = (JSONObject) subVal;
        Iterator<String> keys = nestedObj.keys();
        while (keys.hasNext()) {
            String nestedKey = keys.next();
            Object nestedValue = nestedObj.opt(nestedKey);
            // A named array of objects gets one more level, with each element's entries keyed by
            // path, array name, index and entry key. Non-object elements are skipped, and the
            // continue keeps the array from also being stored whole below.
            if (nestedValue instanceof JSONArray && TextUtils.equals(nestedKey, Base64Decryptor.decode(new byte[]{}, 29))) {
                JSONArray nestedArray = (JSONArray) nestedValue;

                for (int i = 0; i < nestedArray.length(); i++) {
                    JSONObject obj = nestedArray.optJSONObject(i);
                    if (obj == null) {
                        continue;
                    }
                    Iterator<String> objKeys = obj.keys();
                    while (objKeys.hasNext()) {
                        String objKey = objKeys.next();
                        Object objValue = obj.opt(objKey);
                        StringBuilder builder = StringBuilderHelper.newBuilder(key);
                        StringBuilderHelper.appendWithString(new byte[]{-60}, 173, builder, subKey);
                        StringBuilderHelper.appendWithString(new byte[]{124}, 121, builder, nestedKey);
                        StringBuilderHelper.appendWithIndex(new byte[]{-16}, 79, builder, i);
                        flatMap.put(builder.append(StringDecoder.decode(new byte[]{}, 193)).append(objKey).toString(), objValue);
                    }
                }
                continue;
            }
            // Any other entry is stored under the path plus its own key, and its value is kept
            // unchanged even when it is an object or array.
            StringBuilder builder = StringBuilderHelper.newBuilder(key);
            StringBuilderHelper.appendWithString(new byte[]{-120}, 107, builder, subKey);
            flatMap.put(builder.append(StringDecoder.decode(new byte[]{}, 27)).append(nestedKey).toString(), nestedValue);
        }
    }

}
