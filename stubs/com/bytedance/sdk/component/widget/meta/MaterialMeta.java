// Stand-in for the Pangle SDK's com.bytedance.sdk.component.widget.meta.MaterialMeta (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.widget.meta;

public class MaterialMeta {
    public MaterialMeta() {
    }
    public void setMaterialType(int a0) {
    }
}
