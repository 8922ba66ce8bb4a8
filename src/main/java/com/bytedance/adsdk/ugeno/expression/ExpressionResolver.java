/*
 * Evaluates a template string against JSON data when it starts and ends with the marker strings,
 * using the expression engine held by ExpressionRegistry. An empty target, null data, a
 * non-matching string, a missing engine or parser, or any thrown error all return the input
 * unchanged.
 */
package com.bytedance.adsdk.ugeno.expression;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.ExpressionRegistry;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ExpressionResolver {
    public static String resolve(String target, JSONObject data) {
        if (TextUtils.isEmpty(target) || data == null) {
            return target;
        }
        try {
            if (target.startsWith(Base64Decryptor.decodeString(new byte[]{}, 245)) && target.endsWith(Base64Decryptor.decodeString(new byte[]{}, 26))) {
                Expression exp = ExpressionRegistry.getInstance().getExpression();
                if (exp == null) {
                    return target;
                }
                // The body passed to the parser drops the first two characters and the last one,
                // the span the start and end markers are taken to occupy.
                Expression.Evaluator evaluator = exp.parse(target.substring(2, target.length() - 1));
                if (evaluator == null) {
                    return target;
                }
                // The cast assumes the evaluator yields a String; any other type throws, is logged
                // below, and the original target is returned.
                return (String) evaluator.evaluate(data);
            }
            return target;
        } catch (Throwable e) {
            Logger2.logError(e);
            return target;
        }
    }
}
