// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.types.BasicValueTypes (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.types;

public class BasicValueTypes {
    public static com.bytedance.adsdk.expression.parser.types.ValueType CONSTANT;
    public static com.bytedance.adsdk.expression.parser.types.ValueType PATH;
    public static com.bytedance.adsdk.expression.parser.types.ValueType STRING;
    public static com.bytedance.adsdk.expression.parser.types.ValueType TERNARY;
    public BasicValueTypes() {
    }
}
