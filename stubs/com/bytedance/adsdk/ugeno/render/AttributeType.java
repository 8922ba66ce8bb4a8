// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.AttributeType (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.render;

public class AttributeType {
    public AttributeType() {
    }
    public static AttributeType fromName(java.lang.String a0) {
        return new AttributeType();
    }
    public int getType() {
        return 0;
    }
}
