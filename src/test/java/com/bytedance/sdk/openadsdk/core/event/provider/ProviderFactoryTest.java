/*
 * Checks that ProviderFactory.FunctionProviderDelegate turns a SparseArray of values into calls on
 * the wrapped ProviderApi. A Recorder stands in for the host and keeps the arguments of its last
 * query or delete. One value set is built for a query and one for a delete. Each is passed to
 * apply, and the recorded uri, selection, arguments and sort order must match what was put in. The
 * delete also shows that the host's return value comes back out of apply.
 */
package com.bytedance.sdk.openadsdk.core.event.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plugin's provider calls come in as a value set (call type under -99999987) and reach the host provider with
 * their arguments: a query keeps its selection and sort order, a delete its selection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProviderFactoryTest {

    /**
     * A single recorder serves both calls, so its fields hold whichever call came last.
     */
    private final Recorder host = new Recorder();

    @Test
    public void queryAndDeleteReachTheHostWithSelectionAndOrder() {
        ProviderFactory.FunctionProviderDelegate provider = new ProviderFactory.FunctionProviderDelegate(host);
        Uri uri = Uri.parse("content://host/events");
        String[] args = {"7"};

        // Every value the asserts below expect at the host is put into this set under its own key.
        SparseArray<Object> query = new SparseArray<>();
        query.put(-99999987, -7999904);
        query.put(-7999921, uri);
        query.put(-7999923, "id = ?");
        query.put(-7999924, args);
        query.put(-7999925, "time DESC");
        // The host's query returns null, so only the recorded arguments are checked, not the
        // return value.
        provider.apply(query);

        assertEquals(uri, host.uri);
        assertEquals("id = ?", host.selection);
        assertArrayEquals(args, host.selectionArgs);
        assertEquals("time DESC", host.sortOrder);

        SparseArray<Object> delete = new SparseArray<>();
        delete.put(-99999987, -7999906);
        delete.put(-7999921, uri);
        delete.put(-7999923, "id < ?");
        String[] deleteArgs = {"9"};
        delete.put(-7999924, deleteArgs);
        // Clearing the uri means the next assert can only pass if the delete itself wrote it back.
        host.uri = null;
        // The delete's value set has no sort-order entry. The 3 returned by the recorder's delete
        // comes back out of apply unchanged.
        assertEquals(3, provider.apply(delete));
        assertEquals(uri, host.uri);
        assertEquals("id < ?", host.selection);
        assertArrayEquals(deleteArgs, host.selectionArgs);
    }

    /**
     * Records the arguments of query and delete. The other ProviderApi methods do nothing and
     * return null or 0.
     */
    private static final class Recorder implements ProviderFactory.ProviderApi {
        Uri uri;
        String selection;
        String[] selectionArgs;
        String sortOrder;

        @Override public void init() {}
        @Override public void injectContext(Context context) {}
        @Override public String getTableName() { return null; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            this.uri = uri;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
            this.sortOrder = sortOrder;
            return null;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

        /**
         * A fixed count of 3 lets the test see that apply passes the host's return value back to
         * its caller.
         */
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            this.uri = uri;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
            return 3;
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public String getType(Uri uri) { return null; }
    }
}
