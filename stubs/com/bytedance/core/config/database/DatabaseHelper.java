// Stand-in for the Pangle SDK's com.bytedance.core.config.database.DatabaseHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.core.config.database;

public class DatabaseHelper {
    public DatabaseHelper() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
