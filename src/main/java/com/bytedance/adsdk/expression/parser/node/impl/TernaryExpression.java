/*
 * Conditional node filled through the TernaryBuilder setters: evaluate evaluates the condition,
 * then only the chosen branch, so the other branch is never run. All three setters must be called
 * before evaluate or toExpressionString, since neither checks for missing parts.
 * toExpressionString rebuilds the source as condition, a separator, the true branch, a second
 * separator and the false branch.
 */
package com.bytedance.adsdk.expression.parser.node.impl;

import com.bytedance.adsdk.expression.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.parser.node.TernaryBuilder;
import com.bytedance.adsdk.expression.parser.types.BasicValueTypes;
import com.bytedance.adsdk.expression.parser.types.ValueType;

import app.crypto.Base64Decryptor;

import java.util.Map;

import org.json.JSONObject;

/**
 * 三元节点的表达式
 *
 */
public class TernaryExpression implements TernaryBuilder {

    private ExpressionNode condition;
    private ExpressionNode trueBranch;
    private ExpressionNode falseBranch;

    @Override
    public void setCondition(ExpressionNode condition) {
        this.condition = condition;
    }

    @Override
    public void setFalseBranch(ExpressionNode falseBranch) {
        this.falseBranch = falseBranch;
    }

    @Override
    public void setTrueBranch(ExpressionNode trueBranch) {
        this.trueBranch = trueBranch;
    }

    @Override
    public String toString() {
        return this.toExpressionString();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> parameters) {
        Object evaluate = condition.evaluate(parameters);
        // A null condition gives null without running either branch, e.g. a path condition
        // pointing at a missing key yields null, not the false branch.
        if (evaluate == null) {
            return null;
        }
        // Any non-Boolean result throws ClassCastException here; numbers and strings are not
        // treated as true or false.
        Boolean result = (Boolean) evaluate;
        if (result) {
            return trueBranch.evaluate(parameters);
        } else {
            return falseBranch.evaluate(parameters);
        }
    }

    @Override
    public String toExpressionString() {
        StringBuilder result = new StringBuilder();
        result.append(condition.toExpressionString());
        result.append(Base64Decryptor.decodeString(new byte[]{}, 254));
        result.append(trueBranch.toExpressionString());
        result.append(Base64Decryptor.decodeString(new byte[]{}, 127));
        result.append(falseBranch.toExpressionString());
        return result.toString();
    }

    @Override
    public ValueType getResultType() {
        // 结果类型 固定
        return BasicValueTypes.TERNARY;
    }

}
