// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.types.ValueType (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.types;

public class ValueType {
    public ValueType() {
    }
}
