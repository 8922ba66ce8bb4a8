// Stand-in for the Pangle SDK's database helper behind a log channel's RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.model;

public interface DatabaseProvider {
    android.database.sqlite.SQLiteDatabase openDatabase(android.content.Context context);
}
