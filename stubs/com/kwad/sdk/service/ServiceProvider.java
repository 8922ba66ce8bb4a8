// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.ServiceProvider: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service;

public class ServiceProvider {
    public ServiceProvider() {}
    public static android.content.Context getContext() { return null; }
    public static <X> X get(java.lang.Class<X> p0) { return null; }
    public static com.kwad.sdk.service.ServiceProvider.ReportSdkCaughtException reportSdkCaughtException(java.lang.Throwable p0) { return null; }
    public static void reportSdkCaughtException(org.json.JSONException p0) {}
    public static android.content.Context getAppContext() { return null; }
    public static void reportSdkCaughtException(java.lang.RuntimeException p0) {}
    public static void reportSdkCaughtException(java.lang.Exception p0) {}
    public static class ReportSdkCaughtException {
        public ReportSdkCaughtException() {}
    }
}
