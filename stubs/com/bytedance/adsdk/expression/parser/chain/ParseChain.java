// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.chain.ParseChain (the SDK is not in this build): only the members its callers use (the lexer's chain of parse steps: parse, and proceed to the next step).
package com.bytedance.adsdk.expression.parser.chain;

public class ParseChain {
    public ParseChain() {
    }
    public int parse(int a0) {
        return 0;
    }
    public int parse(java.lang.String a0, int a1, java.util.Deque<com.bytedance.adsdk.expression.parser.node.ExpressionNode> a2) {
        return a1;
    }
    public int proceed(java.lang.String a0, int a1, java.util.Deque<com.bytedance.adsdk.expression.parser.node.ExpressionNode> a2) {
        return parse(a0, a1, a2);
    }
}
