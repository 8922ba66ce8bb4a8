// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.operator.Operator (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.operator;

public class Operator {
    public Operator() {
    }
    public static Operator fromSymbol(java.lang.String a0) {
        return null;
    }
    public static boolean isOperator(java.lang.Object a0) {
        return false;
    }
}
