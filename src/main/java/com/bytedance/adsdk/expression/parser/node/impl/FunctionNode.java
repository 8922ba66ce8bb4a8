/*
 * Node for a named function call: evaluate first evaluates every non-null argument node against
 * the same parameter map, then asks EvaluatorFactory for the evaluator matching the name and
 * passes it the values together with one JSONObject taken from the map under a fixed key.
 * setArguments must be called before evaluate, because evaluate reads arguments.length without a
 * null check. toExpressionString rebuilds the source as the name followed by each argument's own
 * expression text.
 */
package com.bytedance.adsdk.expression.parser.node.impl;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.expression.EvaluatorFactory;
import com.bytedance.adsdk.expression.parser.invocation.Invocation;
import com.bytedance.adsdk.expression.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.parser.types.ComplexValueTypes;
import com.bytedance.adsdk.expression.parser.types.ValueType;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * 函数节点
 *
 */
public class FunctionNode implements ExpressionNode {

    /**
     * Replaced on every evaluate call, so it only describes the most recent evaluation.
     */
    private Invocation invocation;

    private ExpressionNode[] arguments;

    private String name;

    public FunctionNode(String name) {
        this.name = name;
    }

    @Override
    public String toExpressionString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        // Opens the argument list; each argument below is followed by the same separator, and
        // appendAndBuild adds the closing text.
        sb.append(StringDecoder.decryptString(new byte[]{-72}, 242));
        if (arguments != null && arguments.length > 0) {
            for (int i = 0; i < arguments.length; i++) {
                sb.append(arguments[i].toExpressionString());
                sb.append(Base64Decryptor.decodeString(new byte[]{}, 150));
            }
        }
        return StringBuilderHelper.appendAndBuild(new byte[]{41}, 96, sb);
    }

    public void setArguments(ExpressionNode[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> parameters) {
        invocation = new Invocation();
        invocation.setFunctionName(name);
        // Sized by the node count; a null node leaves a null slot so positions stay aligned, e.g.
        // nodes [a, null, b] give values [va, null, vb].
        Object[] evaluatedArguments = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] != null) {
                Object value = arguments[i].evaluate(parameters);
                evaluatedArguments[i] = value;
            }
        }
        invocation.setArguments(evaluatedArguments);
        // The map must be non-null here, unlike in PathNode.evaluate; a missing entry under the
        // fixed key reaches the evaluator as null.
        return EvaluatorFactory.createEvaluator(name)
                .evaluate(parameters.get(Base64Decryptor.decodeString(new byte[]{}, 103)), evaluatedArguments);
    }

    @Override
    public ValueType getResultType() {
        return ComplexValueTypes.FUNCTION;
    }
}
