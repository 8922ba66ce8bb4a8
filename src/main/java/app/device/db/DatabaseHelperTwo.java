/*
 * Opens a SQLite database and builds its schema by running a single decoded SQL statement in
 * onCreate, which the framework calls only when the database file is first created. onUpgrade does
 * nothing, so raising the version number leaves the existing tables as they are. The constructors
 * only forward to the matching SQLiteOpenHelper constructors.
 */
package app.device.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.strings.codec.runtime.StringDecoder;

public class DatabaseHelperTwo extends SQLiteOpenHelper {
    public DatabaseHelperTwo(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this inside a transaction, so if the statement throws, creation
        // rolls back and is tried again on the next open.
        db.execSQL(StringDecoder.decode(new byte[] { }, 76));
    }

    /**
     * Because this is empty, a version bump only records the new number and changes no schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public DatabaseHelperTwo(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * The OpenParams form of the parent constructor exists only on API 28 and later.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public DatabaseHelperTwo(@Nullable Context context, @Nullable String name, int version, @NonNull SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }
}
