// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ReflectUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ReflectUtils {
    public ReflectUtils() {}
    public static java.lang.Object getFieldValue(androidx.appcompat.view.ContextThemeWrapper p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static java.lang.Object getFieldValue(android.view.ContextThemeWrapper p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static java.lang.Object invokeStatic(java.lang.String p0, java.lang.String p1) { return null; }
    public static java.lang.Object callMethod(android.content.Context p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static void setField(android.view.LayoutInflater p0, java.lang.String p1, java.lang.Object p2) {}
    public static java.lang.Object forName(java.lang.String p0) { return null; }
    public static java.lang.Object newInstance(java.lang.String p0) { return null; }
    public static void setFieldValue(java.lang.Object p0, java.lang.String p1, java.lang.Object p2) {}
    public static java.lang.Class<?> loadClass(java.lang.String p0, java.lang.ClassLoader p1) { return null; }
    public static boolean classExists(java.lang.String p0) { return false; }
    public static java.lang.Object callStaticMethod(java.lang.Class p0, java.lang.String p1) { return null; }
    public static java.lang.Object callMethod(java.lang.Object p0, java.lang.String p1) { return null; }
    public static android.content.Context getAppContext() { return null; }
    public static java.lang.Object getField(java.lang.Object p0, java.lang.String p1) { return null; }
    public static java.lang.Object callMethod(java.lang.Object p0, java.lang.String p1, android.content.Context p2) { return null; }
}
