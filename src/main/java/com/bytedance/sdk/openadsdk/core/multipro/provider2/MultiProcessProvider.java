/*
 * Answers type queries about global and per-process switches through the content-provider type
 * mechanism, and offers static helpers that ask the same questions through a ContentResolver. The
 * static helpers build a URI from getBaseUri plus a key, call ContentResolver.getType, and either
 * return the raw type or compare it with an expected constant. They give false or null whenever
 * there is no SDK context or resolver, or the call throws. The instance getType reads a key from
 * the URI path and reports GlobalSwitch or ProcessSwitch state as one of two fixed strings or as
 * the switch's raw value. Insert, update, delete and query do nothing.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.event.provider.ProviderFactory;
import com.bytedance.sdk.openadsdk.core.limit.GlobalSwitch;
import com.bytedance.sdk.openadsdk.core.limit.ProcessSwitch;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import app.crypto.Base64Decryptor;

public class MultiProcessProvider implements ProviderFactory.ProviderApi {

    /**
     * Set by injectContext; while it is null, getContext falls back to the SDK-wide context.
     */
    private Context context;

    /**
     * 获取resolver
     */
    private static ContentResolver resolveResolver() {
        // Any failure while getting the resolver is swallowed and reported as null, and every
        // caller treats null as "not available".
        try {
            if (SdkContext.getContext() != null) {
                return SdkContext.getContext().getContentResolver();
            }
        } catch (Throwable e) {
            // ignore
        }
        return null;
    }

    private Context getContext() {
        return context == null ? SdkContext.getContext() : context;
    }

    /**
     * 是否注册
     */
    public static boolean isRegistered(String key) {
        if (SdkContext.getContext() == null) {
            return false;
        }
        try {
            ContentResolver resolver = resolveResolver();
            if (resolver != null) {
                // Nothing is placed between the base URI and the key, so the key must already
                // carry whatever path form is expected after the base.
                String type = resolver.getType(Uri.parse(getBaseUri() + key));
                // Calling equals on the constant means a null type, when nothing answers, yields
                // false instead of throwing.
                return StringDecoder.decryptString(new byte[]{}, 119).equals(type);
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * 查询默认type
     */
    public static String queryDefaultType() {
        return queryType(Base64Decryptor.decodeString(new byte[]{}, 184));
    }

    /**
     * 是否默认功能开启
     */
    public static boolean isDefaultFeatureEnabled() {
        return isRegistered(StringDecoder.decryptString(new byte[]{}, 111));
    }

    /**
     * 是否功能开启
     */
    public static boolean isFeatureEnabled(String data) {
        // Passes the feature name as name1 and a fixed feature-switch key as name2, so the URI
        // becomes base, key, separator, name.
        return isTypeMatched(data, Base64Decryptor.decodeString(new byte[]{}, 25));
    }

    /**
     * 是否进程开启
     */
    public static boolean isProcessEnabled(String name) {
        return isTypeMatched(name, Base64Decryptor.decodeString(new byte[]{}, 154));
    }

    private static String getBaseUri() {
        StringBuilder append = new StringBuilder().append(MultiProcessConfig.BASE_URI);
        // Every static lookup starts from this string: the configured prefix followed by a decoded
        // suffix.
        return StringBuilderHelper.appendDecoded(new byte[]{}, 155, append);
    }

    /**
     * 获取表名
     */
    @Override
    public String getTableName() {
        return Base64Decryptor.decodeString(new byte[]{}, 41);
    }

    /**
     * 获取类型
     */
    @Override
    public String getType(Uri uri) {
        // Splits the path on a decoded separator and takes index 2. For a path shaped sep+A+sep+B
        // the pieces are "", A and B, so B becomes the key. A shorter path throws
        // ArrayIndexOutOfBoundsException, and a URI with no path throws NullPointerException.
        String key = uri.getPath().split(Base64Decryptor.decodeString(new byte[]{}, 92))[2];
        if (Base64Decryptor.decodeString(new byte[]{}, 67).equals(key)) {
            // The switch name comes from a query parameter and is null when that parameter is
            // absent; GlobalSwitch decides what a null name means.
            String data = uri.getQueryParameter(StringDecoder.decryptString(new byte[]{}, 15));
            //查询是否开关是否为true
            if (GlobalSwitch.getInstance().isEnabled(data)) {
                return StringDecoder.decryptString(new byte[]{}, 211);
            }
            return Base64Decryptor.decodeString(new byte[]{}, 134);
        } else if (Base64Decryptor.decodeString(new byte[]{}, 111).equals(key)) {
            if (GlobalSwitch.getInstance().isDefaultEnabled()) {
                return StringDecoder.decryptString(new byte[]{}, 175);
            }
            return Base64Decryptor.decodeString(new byte[]{}, 216);
        } else if (StringDecoder.decryptString(new byte[]{}, 176).equals(key)) {
            // Returns the switch's raw value string rather than one of the two fixed answers.
            return GlobalSwitch.getInstance().getValue();
        } else if (StringDecoder.decryptString(new byte[]{}, 154).equals(key)) {
            String data = uri.getQueryParameter(StringDecoder.decryptString(new byte[]{}, 14));
            // Same shape as the global branch, but checks the named process against ProcessSwitch.
            if (ProcessSwitch.getInstance().isEnabled(data)) {
                return StringDecoder.decryptString(new byte[]{}, 243);
            }
            return Base64Decryptor.decodeString(new byte[]{}, 227);
        } else if (Base64Decryptor.decodeString(new byte[]{}, 155).equals(key)) {
            if (ProcessSwitch.getInstance().isDefaultEnabled()) {
                return Base64Decryptor.decodeString(new byte[]{}, 226);
            }
            return Base64Decryptor.decodeString(new byte[]{}, 44);
        } else if (Base64Decryptor.decodeString(new byte[]{}, 34).equals(key)) {
            return ProcessSwitch.getInstance().getValue();
        }
        // An unrecognised key gives null, which isRegistered and isTypeMatched read as false.
        return null;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {

    }

    /**
     * 注入上下文
     */
    @Override
    public void injectContext(Context context) {
        this.context = context;
    }

    /**
     * 插入
     */
    @Override
    public Uri insert(Uri uri, ContentValues val) {
        // Writes are not supported: insert, update and delete report nothing changed, and query
        // returns no cursor.
        return null;
    }

    /**
     * 更新
     */
    @Override
    public int update(Uri uri, ContentValues val, String str1, String[] args) {
        return 0;
    }

    /**
     * 删除
     */
    @Override
    public int delete(Uri uri, String str1, String[] args) {
        return 0;
    }

    /**
     * 查询
     */
    @Override
    public Cursor query(Uri uri, String[] strArr, String str1, String[] args, String sortOrderStrs) {
        return null;
    }

    /**
     * Returns the raw type string for the key. It gives null when there is no context or resolver,
     * when getType throws, or when nothing answers.
     */
    public static String queryType(String name) {
        if (SdkContext.getContext() == null) {
            return null;
        }
        try {
            ContentResolver resolver = resolveResolver();
            if (resolver != null) {
                return resolver.getType(Uri.parse(getBaseUri() + name));
            }
        } catch (Throwable ignored) {

        }
        return null;
    }

    /**
     * 是否默认进程开启
     */
    public static boolean isDefaultProcessEnabled() {
        return isRegistered(Base64Decryptor.decodeString(new byte[]{}, 129));
    }

    /**
     * 是否符合条件的type
     */
    public static boolean isTypeMatched(String name1, String name2) {
        if (SdkContext.getContext() == null) {
            return false;
        }
        try {
            ContentResolver resolver = resolveResolver();
            if (resolver != null) {
                // URI shape is base, then name2, then a decoded separator, then name1; for key K
                // and name N this gives base+K+sep+N.
                String type = resolver.getType(Uri.parse(getBaseUri() + name2 + Base64Decryptor.decodeString(new byte[]{}, 174) + name1));
                // Only an exact match with the expected constant counts as enabled; null or any
                // other type gives false.
                return StringDecoder.decryptString(new byte[]{}, 109).equals(type);
            }
        } catch (Throwable ignored) {

        }
        return false;
    }

    /**
     * 获取默认type
     */
    public static String getDefaultType() {
        return queryType(Base64Decryptor.decodeString(new byte[]{}, 231));
    }

}
