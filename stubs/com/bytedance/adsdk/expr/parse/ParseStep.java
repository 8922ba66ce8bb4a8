// Stand-in for the Pangle SDK's com.bytedance.adsdk.expr.parse.ParseStep (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expr.parse;

public class ParseStep {
    public ParseStep() {
    }
    public char charAt(int a0, java.lang.String a1) {
        return a0 >= 0 && a0 < a1.length() ? a1.charAt(a0) : '\0';
    }
    public int parse(java.lang.String a0, int a1, java.util.Deque<com.bytedance.adsdk.expression.parser.node.ExpressionNode> a2, com.bytedance.adsdk.expression.parser.chain.ParseChain a3) {
        return a3.proceed(a0, a1, a2);
    }
}
