// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.ImageCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public interface ImageCallback<T0> {
    default void onError(int a0, java.lang.String a1, java.lang.RuntimeException a2) {
    }
    default void onError(int a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    default void onFailed(int a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    default void onFailure(int a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    default void onResult(com.bytedance.sdk.component.image.ImageResult a0) {
    }
    default void onSuccess(com.bytedance.sdk.component.image.ImageResult<T0> a0) {
    }
}
