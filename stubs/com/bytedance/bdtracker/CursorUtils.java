// Stand-in for the Pangle SDK's com.bytedance.bdtracker.CursorUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.bdtracker;

public class CursorUtils {
    public CursorUtils() {
    }
    public static void close(android.database.Cursor a0) {
    }
    public static void closeQuietly(android.database.Cursor a0) {
    }
}
