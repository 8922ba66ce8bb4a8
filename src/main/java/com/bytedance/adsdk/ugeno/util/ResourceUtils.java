/*
 * Looks up Android resource IDs by name through Resources.getIdentifier, and each public method
 * passes its own fixed type string to one shared helper. The first Context used supplies the
 * Resources object and package name, which are cached in static fields and reused for every later
 * lookup. Later calls therefore resolve against that first context's package, whatever context
 * they pass.
 */
package com.bytedance.adsdk.ugeno.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

/**
 * 资源 ID 查询工具
 */
public final class ResourceUtils {

    private static String packageName;

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static Resources resources;

    public static int findId(Context context, String s) {
        return getResourceId(context, s, StringDecoder.decryptString(new byte[]{}, 210));
    }

    public static int getDrawableId(Context context, String s) {
        return getResourceId(context, s, Base64Decryptor.decodeString(new byte[]{}, 215));
    }

    /**
     * 获取并缓存包名
     */
    private static String getPackageNameOf(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * 按名称和类型查询资源 ID
     */
    private static int getResourceId(Context context, String s, String s1) {
        if (resources == null) {
            resources = context.getResources();
        }
        // getIdentifier returns 0 when no resource matches the name, type and package, so callers
        // must treat 0 as not found.
        return resources.getIdentifier(s, s1, getPackageNameOf(context));
    }

    public static int getIdOf(Context context, String s) {
        return getResourceId(context, s, Base64Decryptor.decodeString(new byte[]{}, 222));
    }
}
