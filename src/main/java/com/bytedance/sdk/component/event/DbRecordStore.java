/*
 * Stores CacheRecord objects through DbHelper as the EventDao, one record per row. insert and
 * update build the same six-column ContentValues row: they serialize the record's JSON data, pass
 * it through JsonUtils.encrypt and write 1 into a flag column. loadAll reads every row back and
 * calls JsonUtils.decrypt on the payload only when that flag is positive. The RequestConfig given
 * to the constructor supplies the Context and is handed unchanged to every DbHelper call.
 */
package com.bytedance.sdk.component.event;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.storage.DbHelper;
import com.bytedance.sdk.component.event.model.RequestConfig;
import com.bytedance.sdk.component.utils.JsonUtils;

import java.util.LinkedList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DbRecordStore implements EventDao {
    private RequestConfig host;
    private Context context;

    public DbRecordStore(RequestConfig range) {
        this.context = range.getContext();
        this.host = range;
    }

    public static String getName() {
        return Base64Decryptor.decodeString(new byte[]{}, 175);
    }

    public static String getKey() {
        return StringDecoder.decryptString(new byte[]{}, 78);
    }

    /**
     * The decoded string is copied into a StringBuilder and returned through toString, so the
     * result has the same content as the decoded value.
     */
    public static String getStatement() {
        StringBuilder stringBuilder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 87));
        return stringBuilder.toString();
    }

    @Override
    public void delete(CacheRecord cacheRecord) {
        // The record id is the only selection argument bound to the where clause, so the rows
        // removed are the ones the clause matches against that id.
        DbHelper.delete(context, Base64Decryptor.decodeString(new byte[]{}, 75), Base64Decryptor.decodeString(new byte[]{}, 226), new String[]{cacheRecord.getId()}, this.host);
    }

    @Override
    public void insert(CacheRecord e) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 1), e.getId());
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 41), e.getName());
        // Booleans are stored as integers: true becomes 1 and false becomes 0. loadAll turns them
        // back with a greater-than-zero test.
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 157), Integer.valueOf(e.isEnabled() ? 1 : 0));
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 6), Integer.valueOf(e.getCount()));
        // getData must be non-null here, because toString is called on it directly.
        String jsonObject = e.getData().toString();
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 228), JsonUtils.encrypt(jsonObject));
        // Rows written by this class always carry 1 in this flag column, so loadAll runs their
        // payload through JsonUtils.decrypt.
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 82), Integer.valueOf(1));
        DbHelper.insert(this.context, Base64Decryptor.decodeString(new byte[]{}, 181), contentValues, this.host);
    }

    @Override
    public void update(CacheRecord cacheRecord) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 123), cacheRecord.getId());
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 89), cacheRecord.getName());
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 111), Integer.valueOf(cacheRecord.isEnabled() ? 1 : 0));
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 112), Integer.valueOf(cacheRecord.getCount()));
        String jsonObject = cacheRecord.getData().toString();
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 75), JsonUtils.encrypt(jsonObject));
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 62), Integer.valueOf(1));
        // Rows are selected with the record id as the single where argument, and every listed
        // column, the id column included, is overwritten with the record's current values.
        DbHelper.update(this.context, Base64Decryptor.decodeString(new byte[]{}, 100), contentValues, StringDecoder.decryptString(new byte[]{}, 127), new String[]{cacheRecord.getId()}, this.host);
    }

    @Override
    public List<CacheRecord> loadAll() {
        LinkedList<CacheRecord> linkedList = new LinkedList<>();
        // All columns of all rows are requested, with no selection, grouping or ordering.
        Cursor query = DbHelper.query(this.context, StringDecoder.decryptString(new byte[]{}, 77), null, null, null, null, null, null, this.host);
        // A null cursor skips reading and yields an empty list.
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    String string = query.getString(query.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 147)));
                    String string2 = query.getString(query.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 120)));
                    // Any positive stored value reads as enabled: 2 gives true and 0 gives false.
                    boolean z = query.getInt(query.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 149))) > 0;
                    int i = query.getInt(query.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 22)));
                    String string3 = query.getString(query.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 75)));
                    int i2 = query.getInt(query.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 160)));
                    // stored payloads flagged as encrypted are decrypted before parsing
                    if (i2 > 0) {
                        string3 = JsonUtils.decrypt(string3);
                    }
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = new JSONObject(string3);
                    } catch (Exception e) {
                        // An unparseable payload leaves the data null, and the record is still
                        // added rather than skipped.
                        jSONObject = null;
                    }
                    // The flag value read from the row is passed into the record as its last
                    // argument.
                    linkedList.add(new CacheRecord(string, string2, z, i, jSONObject, i2));
                }
            } catch (Throwable th) {
                // Any error during iteration ends the loop, closes the cursor and returns the
                // records read so far. If closing throws, close is called again and that error
                // propagates.
                try {
                    query.close();
                    return linkedList;
                } catch (Throwable th2) {
                    query.close();
                    throw th2;
                }
            }
            query.close();
        }
        return linkedList;
    }
}
