/*
 * Returns the first argument whose string form is non-empty and differs from one decoded string,
 * or null when no argument qualifies.
 */
package com.bytedance.adsdk.expression;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

/**
 * 字符串取第一个不为空的
 */
public class FirstNonEmptyEvaluator implements Evaluator {
    @Override
    public Object evaluate(JSONObject data,Object[] arguments) {
        if (arguments == null || arguments.length <= 0) {
            return null;
        }
        for (int i = 0; i < arguments.length; i++) {
            // String.valueOf turns a null argument into the text null, which is then tested like
            // any other string.
            String text = String.valueOf(arguments[i]);
            if (!TextUtils.isEmpty(text) && !TextUtils.equals(text, StringDecoder.decryptString(new byte[]{}, 180))) {
                return text;
            }
        }
        return null;
    }
}
