// Stand-in for the Pangle SDK's com.bytedance.sdk.component.property.PropertyService (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.property;

public class PropertyService {
    public PropertyService() {
    }
    public java.lang.String getProperty(java.lang.String a0) {
        return null;
    }
}
