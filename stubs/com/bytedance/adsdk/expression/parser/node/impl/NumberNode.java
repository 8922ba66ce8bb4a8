// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.node.impl.NumberNode (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.node.impl;

public class NumberNode implements com.bytedance.adsdk.expression.parser.node.ExpressionNode {
    public NumberNode() {
    }
    public NumberNode(java.lang.String a0) {
    }
    @Override
    public Object evaluate(java.util.Map<String, org.json.JSONObject> a0) {
        return null;
    }
    @Override
    public com.bytedance.adsdk.expression.parser.types.ValueType getResultType() {
        return null;
    }
    @Override
    public String toExpressionString() {
        return null;
    }
}
