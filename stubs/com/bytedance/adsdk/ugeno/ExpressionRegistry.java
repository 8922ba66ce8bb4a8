// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.ExpressionRegistry (the SDK is not in this build): holds the
// expression engine the host registers; none is registered here.
package com.bytedance.adsdk.ugeno;

import com.bytedance.adsdk.ugeno.expression.Expression;

public class ExpressionRegistry {
    private static final ExpressionRegistry INSTANCE = new ExpressionRegistry();
    private Expression expression;

    public ExpressionRegistry() {
    }
    public static ExpressionRegistry getInstance() {
        return INSTANCE;
    }
    public Expression getExpression() {
        return expression;
    }
    public com.bytedance.adsdk.ugeno.layout.base.ChainedRendererFactory getRendererFactory() {
        return null;
    }
    public com.bytedance.adsdk.ugeno.render.refresh.TextRenderer getTextRenderer() {
        return null;
    }
    public void setExpression(Expression expression) {
        this.expression = expression;
    }
}
