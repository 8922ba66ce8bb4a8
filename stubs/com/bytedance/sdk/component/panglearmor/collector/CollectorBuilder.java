// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.collector.CollectorBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor.collector;

public class CollectorBuilder {
    public CollectorBuilder() {
    }
    public CollectorBuilder(android.content.Context context, java.lang.Object host, java.lang.String name) {
    }
    public java.lang.Object build() {
        return null;
    }
    public com.bytedance.sdk.component.panglearmor.collector.CollectorBuilder setEnabled(boolean a0) {
        return null;
    }
    public void setListener(java.lang.Object a0) {
    }
}
