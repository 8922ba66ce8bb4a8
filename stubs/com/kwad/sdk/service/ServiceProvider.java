// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.ServiceProvider: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service;

public class ServiceProvider {
    public ServiceProvider() {}
    public static android.content.Context getContext() { return null; }
    public static <X> X get(java.lang.Class<X> p0) { return null; }
    public static java.lang.Object reportSdkCaughtException(java.lang.Throwable p0) { return null; }
    public static void reportSdkCaughtException(org.json.JSONException p0) {}
    public static android.content.Context getAppContext() { return null; }
    public static void reportSdkCaughtException(java.lang.RuntimeException p0) {}
    public static void reportSdkCaughtException(java.lang.Exception p0) {}
    public java.lang.String getApiVersion() { return null; }
    public int getApiVersionCode() { return 0; }
    public java.lang.String getReportFilterConfig() { return null; }
    public java.lang.Object getAppConfigData(java.lang.Object p0, com.kwad.sdk.function.Mapper p1) { return null; }
    public boolean isContextWrapEnabled() { return false; }
    public boolean isReportDetailEnabled() { return false; }
    public boolean getStatusFlag() { return false; }
    public void gatherException(java.lang.RuntimeException p0) {}
    public boolean isProgressEnabled() { return false; }
    public int getProgressStyle() { return 0; }
    public java.io.File getCachedFile(java.lang.String p0) { return null; }
    public void download(boolean p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) {}
    public boolean isFilterEnabled() { return false; }
    public java.lang.String getFilterConfigJson() { return null; }
    public java.lang.String getAppName() { return null; }
    public java.lang.String getAppId() { return null; }
    public boolean isTrackEnabled() { return false; }
    public void gatherException(java.lang.Throwable p0) {}
}
