// Stand-in for the Pangle SDK's com.bytedance.core.config.database.DatabaseHelper (the SDK is not in this build): the
// holder of the crash SDK's database, opened on init.
package com.bytedance.core.config.database;

import android.content.Context;

public class DatabaseHelper {
    private static final DatabaseHelper INSTANCE = new DatabaseHelper();
    private Context context;

    public DatabaseHelper() {
    }
    public static DatabaseHelper getInstance() {
        return INSTANCE;
    }
    public void init(Context context) {
        this.context = context;
    }
}
