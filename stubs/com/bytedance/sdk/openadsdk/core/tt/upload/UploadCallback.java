// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tt.upload.UploadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.upload;

public interface UploadCallback {
    default void enqueue(com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier a0, java.lang.String a1, boolean a2) {
    }
    default void enqueue(java.lang.Object a0, java.lang.Object a1, boolean a2) {
    }
    default void enqueue(java.lang.Object a0, java.lang.String a1, boolean a2) {
    }
    default java.lang.Object enqueueDelayed(java.lang.Object a0, java.lang.String a1, boolean a2) {
        return null;
    }
    void onUpload(com.bytedance.sdk.openadsdk.event.model.RequestSupplier a0, java.lang.String a1, boolean a2);
}
