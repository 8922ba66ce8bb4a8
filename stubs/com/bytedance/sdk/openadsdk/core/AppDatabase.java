// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AppDatabase (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AppDatabase {
    public AppDatabase() {
    }
    public static class Opener {
        public Opener() {
        }
        public android.database.sqlite.SQLiteDatabase getDatabase() {
            return null;
        }
        public java.lang.Object open() {
            return null;
        }
    }
}
