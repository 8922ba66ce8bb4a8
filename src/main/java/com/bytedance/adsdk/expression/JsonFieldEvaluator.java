/*
 * Looks up a string in the data under a fixed decoded outer key, then the object named by type,
 * then key. It falls back to field whenever any step is missing or empty, so the caller always
 * gets either a found value or field.
 */
package com.bytedance.adsdk.expression;

import android.text.TextUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 字符串判空取值
 */
public class JsonFieldEvaluator implements Evaluator {
    @Override
    public Object evaluate(JSONObject data,Object[] arguments) {
        // The arguments must be exactly key, type and the fallback field, in that order.
        if (arguments == null || arguments.length != 3) {
            return null;
        }


        // 第三个参数为field
        String field = String.valueOf(arguments[2]);
        // 第二个参数为type
        String type = String.valueOf(arguments[1]);
        // 第一个参数为key
        String key = String.valueOf(arguments[0]);
        if (TextUtils.isEmpty(key)) {
            return field;
        }
        if (data == null) {
            return field;
        }

         // 获取外层对象
        JSONObject outer = data.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 180));
        if (outer == null) {
            return field;
        }

        // 获取 inner 对象
        JSONObject inner = outer.optJSONObject(type);
        if (inner == null) {
            return field;
        }

        // optString returns an empty string for a missing key, so an absent key also falls back to
        // field.
        String value = inner.optString(key);
        if (TextUtils.isEmpty(value)) {
            return field;
        }

        return value;
    }
}
