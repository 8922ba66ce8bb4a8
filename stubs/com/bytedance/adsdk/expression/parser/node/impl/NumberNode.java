// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.node.impl.NumberNode (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.node.impl;

public class NumberNode {
    public NumberNode() {
    }
    public NumberNode(java.lang.String a0) {
    }
}
