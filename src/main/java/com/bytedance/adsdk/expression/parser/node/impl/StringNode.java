/*
 * Node for a string literal: evaluate returns the stored text unchanged, whatever the parameters
 * are, while toExpressionString, which toString also uses, rebuilds the source form by putting the
 * text between two fixed strings.
 */
package com.bytedance.adsdk.expression.parser.node.impl;

import com.bytedance.adsdk.expression.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.parser.types.BasicValueTypes;
import com.bytedance.adsdk.expression.parser.types.ValueType;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * 值为字符串的节点
 *
 */
public class StringNode implements ExpressionNode {
    private final String text;

    public StringNode(String text) {
        this.text = text;
    }

    @Override
    public String toExpressionString() {
        StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 203));
        // The text is appended as it is, so any quote characters inside it are not escaped in the
        // rebuilt expression.
        sb.append(text);
        return StringBuilderHelper.appendDecodedAndBuild(new byte[]{}, 236, sb);
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> parameters) {
        return text;
    }

    @Override
    public ValueType getResultType() {
        return BasicValueTypes.STRING;
    }
}
