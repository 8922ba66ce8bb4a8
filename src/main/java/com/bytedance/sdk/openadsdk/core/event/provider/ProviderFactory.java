/*
 * Chooses how a content-provider implementation is exposed. A Bundle flag selects
 * FunctionProviderDelegate, which takes operations as numbered requests through ValueFunction. A
 * match between the given class name and a decoded name selects ProviderDelegate, which implements
 * ITTProvider with direct calls. Both wrappers forward every ProviderApi method to one delegate
 * and return null or 0 when it is absent, and isProvider reports whether either would be chosen.
 */
package com.bytedance.sdk.openadsdk.core.event.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.core.event.ValueFunction;

import app.crypto.Base64Decryptor;

public class ProviderFactory {

    /**
     * Returns false for a null class even when the Bundle flag is set, whereas create would still
     * return a FunctionProviderDelegate in that case.
     */
    public static boolean isProvider(Class<?> c, Bundle bundle) {
        if (c == null) {
            return false;
        }
        return matchesClassName(c) || hasBundleFlag(bundle);
    }

    /**
     * Compares the fully qualified name from getName against a decoded constant; a null class
     * never matches.
     */
    private static boolean matchesClassName(Class<?> c) {
        return c != null && Base64Decryptor.decodeString(new byte[]{}, 193).equals(c.getName());
    }

    /**
     * Reads a boolean under a decoded key; a missing key or a null Bundle counts as false.
     */
    private static boolean hasBundleFlag(Bundle bundle) {
        return bundle != null && bundle.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 106));
    }

    /**
     * Create proxy
     * @param delegate Proxied object
     * @param c Class object of initial class
     * @param bundle Bundle
     *
     * @return Proxy object
     */
    public static Object create(ProviderApi delegate, Class<?> c, Bundle bundle) {
        // The flag is checked first, so when both tests pass the request-style wrapper wins.
        if (hasBundleFlag(bundle)) {
            return new FunctionProviderDelegate(delegate);
        }
        if (matchesClassName(c)) {
            return new ProviderDelegate(delegate);
        }
        // Neither test passed; callers get null and must handle it.
        return null;
    }

    /**
     * Operations of a content provider, mirroring ContentProvider's query, insert, update, delete
     * and getType, plus hooks for context injection, initialisation and the table name.
     */
    public interface ProviderApi {
        void init();

        void injectContext(Context mContext);

        String getTableName();

        Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

        int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs);

        int delete(Uri uri, String selection, String[] selectionArgs);

        Uri insert(Uri uri, ContentValues contentValues);

        String getType(Uri uri);
    }

    /**
     * Direct-call wrapper: each method forwards to the delegate, so a null delegate turns every
     * call into a no-op returning null or 0.
     */
    public static class ProviderDelegate implements ProviderApi, ITTProvider {
        private ProviderApi delegate;

        public ProviderDelegate(ProviderApi delegate) {this.delegate = delegate;}

        @Override
        public void init() {
            if (delegate != null) {
                delegate.init();
            }
        }
        
        @Override
        public void injectContext(Context mContext) {
            if (delegate != null) {
                delegate.injectContext(mContext);
            }
        }
        
        @Override
        public String getTableName() {
            if (delegate != null) {
                return delegate.getTableName();
            }
            return null;
        }
        
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (delegate != null) {
                return delegate.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            return null;
        }
        
        @Override
        public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.update(uri, contentValues, selection, selectionArgs);
            }
            return 0;
        }
        
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.delete(uri, selection, selectionArgs);
            }
            return 0;
        }
        
        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            if (delegate != null) {
                return delegate.insert(uri, contentValues);
            }
            return null;
        }
        
        @Override
        public String getType(Uri uri) {
            if (delegate != null) {
                return delegate.getType(uri);
            }
            return null;
        }
        
    }

    /**
     * Request-driven wrapper. ValueFunction.apply decodes the request, and applyFunction picks the
     * operation by type code and reads its arguments from numbered keys. The public ProviderApi
     * methods then forward to the delegate as in ProviderDelegate.
     */
    public static class FunctionProviderDelegate extends ValueFunction implements ProviderApi {
        private ProviderApi delegate;

        public FunctionProviderDelegate(ProviderApi delegate) {this.delegate = delegate;}

        @SuppressWarnings("unchecked")
        @Override
        public <T> T applyFunction(int type, PluginValueSet ret, Class<T> returnClz) {
            Integer zero = 0;
            switch (type) {
                case -7999900:
                    if (delegate != null) {
                        // The Context is read from key -7999920; with no delegate this case just
                        // breaks and returns null.
                        injectContext(ret.objectValue(-7999920, Context.class));
                    }
                    break;
                case -7999901:
                    // No delegate check is needed here because getTableName and init already guard
                    // against a null delegate.
                    return (T) getTableName();
                case -7999902:
                    init();
                    break;
                case -7999903:
                    if (delegate != null) {
                        // Every operation taking a Uri reads it from key -7999921.
                        return (T) getType(ret.objectValue(-7999921, Uri.class));
                    }
                    break;
                case -7999904:
                    if (delegate != null) {
                        // Key -7999922 holds the projection here but ContentValues for insert and
                        // update. Keys -7999923 and -7999924 hold the selection and its arguments,
                        // and stringValue defaults the selection and the sort order (key -7999925)
                        // to null.
                        return (T) query(
                                ret.objectValue(-7999921, Uri.class),
                                ret.objectValue(-7999922, String[].class),
                                ret.stringValue(-7999923, null),
                                ret.objectValue(-7999924, String[].class),
                                ret.stringValue(-7999925, null)
                        );
                    }
                    break;
                case -7999905:
                    if (delegate != null) {
                        return (T) insert(
                                ret.objectValue(-7999921, Uri.class),
                                ret.objectValue(-7999922, ContentValues.class)
                        );
                    }
                    break;
                case -7999906:
                    if (delegate != null) {
                        // delete and update return int, so the row count is boxed with
                        // Integer.valueOf to pass through the generic T.
                        return (T) Integer.valueOf(delete(
                                ret.objectValue(-7999921, Uri.class),
                                ret.stringValue(-7999923, null),
                                ret.objectValue(-7999924, String[].class)
                        ));
                    }
                    // Without a delegate, delete reports zero rows rather than null, matching the
                    // int result ProviderDelegate gives.
                    return (T) zero;
                case -7999907:
                    if (delegate != null) {
                        return (T) Integer.valueOf(update(
                                ret.objectValue(-7999921, Uri.class),
                                ret.objectValue(-7999922, ContentValues.class),
                                ret.stringValue(-7999923, null),
                                ret.objectValue(-7999924, String[].class)
                        ));
                    }
                    return (T) zero;
                default: break;
            }
            return null;
        }

        @Override
        public void init() {
            if (delegate != null) {
                delegate.init();
            }
        }

        @Override
        public void injectContext(Context mContext) {
            if (delegate != null) {
                delegate.injectContext(mContext);
            }
        }

        @Override
        public String getTableName() {
            if (delegate != null) {
                return delegate.getTableName();
            }
            return null;
        }
        
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (delegate != null) {
                return delegate.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            return null;
        }
        
        @Override
        public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.update(uri, contentValues, selection, selectionArgs);
            }
            return 0;
        }
        
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.delete(uri, selection, selectionArgs);
            }
            return 0;
        }
        
        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            if (delegate != null) {
                return delegate.insert(uri, contentValues);
            }
            return null;
        }
        
        @Override
        public String getType(Uri uri) {
            if (delegate != null) {
                return delegate.getType(uri);
            }
            return null;
        }

    }
}
