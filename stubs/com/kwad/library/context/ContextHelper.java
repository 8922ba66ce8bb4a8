// Stand-in for the Kuaishou ad SDK's com.kwad.library.context.ContextHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.context;

/**
 * Every wrap method ignores its arguments and returns null in this stub, so callers get no wrapped
 * object.
 */
public class ContextHelper {
    public ContextHelper() {}
    public static android.content.Context wrapApplicationContext(android.content.Context p0, java.lang.String p1) { return null; }
    public static ClassLoader wrapClassLoader(java.lang.ClassLoader p0, java.lang.String p1) { return null; }
    public static android.content.res.Resources wrapResources(android.content.res.Resources p0, java.lang.String p1) { return null; }
    public static java.lang.Object wrapSystemService(java.lang.Object p0, java.lang.String p1, com.kwad.library.context.PluginAppCompatContextWrapper p2) { return null; }
    public static android.content.res.Resources.Theme wrapTheme(android.content.res.Resources.Theme p0, android.content.res.Resources.Theme p1, int p2, java.lang.String p3) { return null; }
    public static java.lang.Object wrapSystemService(java.lang.Object p0, java.lang.String p1, com.kwad.library.context.PluginContextWrapper p2) { return null; }
}
