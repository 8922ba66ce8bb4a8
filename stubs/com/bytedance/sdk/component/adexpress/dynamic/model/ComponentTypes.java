// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.model.ComponentTypes (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class ComponentTypes {
    public static final java.util.Map<java.lang.String, java.lang.Integer> TYPE_IDS = new java.util.HashMap<>();
    public ComponentTypes() {
    }
}
