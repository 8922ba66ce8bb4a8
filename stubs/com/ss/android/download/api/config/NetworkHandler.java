// Stand-in for the Pangle SDK's com.ss.android.download.api.config.NetworkHandler (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public interface NetworkHandler {
    default void execute(java.lang.String a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2, com.ss.android.download.api.config.NetworkCallback a3) {
    }
    void postBody(java.lang.String a0, byte[] a1, java.lang.String a2, int a3, com.ss.android.download.api.config.NetworkCallback a4);
}
