// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.tree.NodeTreeBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.tree;

public class NodeTreeBuilder {
    public NodeTreeBuilder() {
    }
    public static com.bytedance.adsdk.expression.parser.node.ExpressionNode build(java.util.ArrayList<com.bytedance.adsdk.expression.parser.node.ExpressionNode> a0, java.lang.String a1, int a2) {
        return null;
    }
}
