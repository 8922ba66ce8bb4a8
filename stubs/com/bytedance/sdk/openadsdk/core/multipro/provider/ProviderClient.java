// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.multipro.provider.ProviderClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.provider;

public class ProviderClient {
    public ProviderClient() {
    }
    public static java.lang.Object delete(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) {
        return null;
    }
    public static java.lang.Object insert(android.content.Context a0, java.lang.String a1, android.content.ContentValues a2) {
        return null;
    }
    public android.database.Cursor query(android.content.Context a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7) {
        return null;
    }
    public android.database.Cursor query(android.content.Context a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.String[] a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7) {
        return null;
    }
    public static android.database.Cursor query(android.content.Context a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.String[] a4, java.lang.Object a5, java.lang.Object a6, java.lang.String a7) {
        return null;
    }
    public static java.lang.Object update(android.content.Context a0, java.lang.String a1, android.content.ContentValues a2, java.lang.String a3, java.lang.String[] a4) {
        return null;
    }
}
