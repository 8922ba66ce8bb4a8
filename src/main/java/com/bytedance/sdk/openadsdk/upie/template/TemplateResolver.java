/*
 * Evaluates a template made of one delimited expression against a JSON object and returns the
 * result as text; anything else, and any failure, returns the template unchanged.
 */
package com.bytedance.sdk.openadsdk.upie.template;

import android.text.TextUtils;

import com.bytedance.adsdk.expression.EvaluatorFactory;
import com.bytedance.adsdk.expression.parser.ExpressionParser;
import com.bytedance.adsdk.expression.parser.invocation.Invocation;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class TemplateResolver {

    public static String resolve(String template, JSONObject json) {
        if (TextUtils.isEmpty(template) || json == null) {
            return template;
        }
        try {
            if (template.startsWith(Base64Decryptor.decodeString(new byte[]{}, 193)) && template.endsWith(Base64Decryptor.decodeString(new byte[]{}, 210))) {
                // Drops two leading characters and one trailing one, so a 10-character template
                // yields characters 2 to 8; a template shorter than 3 characters throws in
                // substring and is returned by the catch.
                final ExpressionParser expressionParser = ExpressionParser.parse(template.substring(2, template.length() - 1));
                if (expressionParser == null) {
                    return template;
                }
                final Object value = expressionParser.evaluate(json);
                // Strings pass through, an Invocation is evaluated once more, and anything else,
                // null included, goes through String.valueOf.
                return value instanceof String ? (String) value : value instanceof Invocation ? String.valueOf(EvaluatorFactory.evaluate((Invocation) value)) : String.valueOf(value);
            }
        } catch (Throwable ignore) {
            Logger2.logThrowable(ignore);
        }
        return template;
    }


}
