/*
 * Reads a value out of JSON data by a path: evaluate takes one JSONObject from the parameter map
 * under a fixed key and walks the path through it. resolve splits the path into segments and
 * resolvePath descends one segment per recursion, reading either a key or, when a segment holds
 * two marker strings in order, an element of a named JSONArray. A string met before the last
 * segment is parsed as a JSON object and the walk continues inside it. Most failures give null,
 * but a string that does not parse is returned as is.
 */
package com.bytedance.adsdk.expression.parser.node.impl;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.expression.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.parser.types.BasicValueTypes;
import com.bytedance.adsdk.expression.parser.types.ValueType;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import com.bytedance.sdk.component.utils.Logger2;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路径节点
 */
public class PathNode implements ExpressionNode {

    private final String path;

    public PathNode(String path) {
        this.path = path;
    }

    @Override
    public String toExpressionString() {
        return path;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 19));
        sb.append(path);
        return StringBuilderHelper.appendAndBuild(new byte[]{127}, 49, sb);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> parameters) {
        // A null or empty map gives null before any lookup.
        if (parameters == null || parameters.size() <= 0) {
            return null;
        }
        Object resolve = resolve(path, parameters.get(Base64Decryptor.decodeString(new byte[]{}, 42)));
        // JSON null at the end of the path becomes Java null, so callers need only one null check.
        if (resolve == JSONObject.NULL) {
            return null;
        }
        return resolve;
    }

    @Override
    public ValueType getResultType() {
        return BasicValueTypes.PATH;
    }

    // 数据解析
    public Object resolve(String expression, JSONObject args) {
        // A null or empty path gives null; resolve takes any JSONObject, so it works without a
        // parameter map.
        if (TextUtils.isEmpty(expression)) {
            return null;
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // segments.
        String[] fields = expression.split(Base64Decryptor.decodeString(new byte[]{}, 140));
        return resolvePath(fields, 0, args);
    }

    private Object resolvePath(String[] fields, int index, JSONObject args) {
        // Ends the walk when segments run out or there is no object left to search.
        if (fields == null || fields.length <= 0 || index >= fields.length || args == null) {
            return null;
        }
        String fieldName = fields[index];
        int left = fieldName.indexOf(StringDecoder.decryptString(new byte[]{}, 17));
        int right = fieldName.indexOf(Base64Decryptor.decodeString(new byte[]{}, 236));
        Object value;
        // Index segment: the text before the first marker names the array and the text between the
        // markers must be an int, e.g. name, marker, 2, marker reads element 2 of array name.
        if (left >= 0 && right >= 0 && left <= right) {
            String arrayName = fieldName.substring(0, left);
            int arrayIndex;
            try {
                // A non-integer index is logged and ends the whole lookup with null; negative or
                // out-of-range indexes are left to JSONArray.opt, which returns null.
                arrayIndex = Integer.parseInt(fieldName.substring(left + 1, right));
            } catch (NumberFormatException e) {
                Logger2.logException(e);
                return null;
            }
            Object array = args.opt(arrayName);
            // A key holding something other than a JSONArray gives null rather than an exception.
            value = array instanceof JSONArray ? ((JSONArray) array).opt(arrayIndex) : null;
        } else {
            value = args.opt(fieldName);
        }
        // On the last segment the value is returned whatever its type, JSON null included.
        if (index == fields.length - 1) {
            return value;
        } else {
            // Nested JSON stored as text is parsed and walked; if parsing fails the error is
            // logged and the raw string becomes the result even though segments remain.
            if (value instanceof String) {
                try {
                    return resolvePath(fields, index + 1, new JSONObject((String) value));
                } catch (JSONException e) {
                    Logger2.logException(e);
                    return value;
                }
            }
            if (value instanceof JSONObject) {
                return resolvePath(fields, index + 1, (JSONObject) value);
            }
        }
        // Numbers, arrays, booleans and missing values before the last segment cannot be descended
        // into.
        return null;
    }
}
