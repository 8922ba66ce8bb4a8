// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.lexer.ParseChain (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.lexer;

public class ParseChain {
    public ParseChain() {
    }
    public int parse(java.lang.String a0, int a1, java.util.Deque<com.bytedance.adsdk.expression.parser.node.ExpressionNode> a2) {
        return 0;
    }
}
