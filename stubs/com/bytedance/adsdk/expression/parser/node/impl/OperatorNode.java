// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.node.impl.OperatorNode (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.node.impl;

public class OperatorNode {
    public OperatorNode() {
    }
    public OperatorNode(com.bytedance.adsdk.expression.parser.operator.Operator a0) {
    }
}
