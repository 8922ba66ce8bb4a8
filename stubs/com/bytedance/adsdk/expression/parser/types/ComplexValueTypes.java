// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.types.ComplexValueTypes (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.types;

public class ComplexValueTypes {
    public static com.bytedance.adsdk.expression.parser.types.ValueType FUNCTION;
    public ComplexValueTypes() {
    }
}
