/*
 * Constant node for three keyword literals: the constructor compares the source text
 * case-insensitively against three fixed strings and stores true, false or null, throwing
 * IllegalArgumentException for any other text. evaluate ignores the parameters and always returns
 * that stored value, and toExpressionString prints it, printing a fixed string instead when it is
 * null.
 */
package com.bytedance.adsdk.expression.parser.node.impl;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.expression.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.parser.types.BasicValueTypes;
import com.bytedance.adsdk.expression.parser.types.ValueType;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.util.Map;

import org.json.JSONObject;

public class LiteralNode implements ExpressionNode {

    private final Object value;

    public LiteralNode(String str) {
        // str must be non-null because equalsIgnoreCase is called on it; differently cased
        // spellings of a keyword give the same value.
        if (str.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 135))) {
            value = true;
        } else if (str.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 79))) {
            value = false;
        } else if (str.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 78))) {
            value = null;
        } else {
            // Any text matching none of the three keywords is rejected, with no message.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String toExpressionString() {
        if (value != null) {
            return value.toString();
        }
        return Base64Decryptor.decodeString(new byte[]{}, 158);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 253));
        sb.append(value);
        return StringBuilderHelper.appendAndBuild(new byte[]{-29}, 159, sb);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> parameters) {
        // Same value on every call, whatever the parameters, even a null map.
        return value;
    }

    @Override
    public ValueType getResultType() {
        return BasicValueTypes.CONSTANT;
    }

}
