// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.api.ConfigService: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.api;

/**
 * Every method returns a fixed false, 0, empty string or null and ignores its arguments, unlike
 * the SDK service, which answers from its configuration.
 */
public class ConfigService {
    public ConfigService() {}
    public java.lang.String getAdLogQueueConfig() { return ""; }
    public int getSchemeFlags(java.lang.String p0) { return 0; }
    public boolean isHttpProxyEnabled() { return false; }
    public int getDirectIpLatencyLimit() { return 0; }
    public boolean isAllIpProbeEnabled() { return false; }
    public boolean isDirectIpEnabled() { return false; }
    public boolean isConfigResponseEnabled() { return false; }
    public boolean isNetworkResponseEnabled() { return false; }
    public java.lang.String getReportFilterConfig() { return ""; }
    public java.lang.Object getAppConfigData(java.lang.Object p0, com.kwad.sdk.function.Mapper p1) { return null; }
    public boolean isContextWrapEnabled() { return false; }
    public boolean isReportDetailEnabled() { return false; }
    public boolean isProgressEnabled() { return false; }
    public int getProgressStyle() { return 0; }
    public boolean isFilterEnabled() { return false; }
    public java.lang.String getFilterConfigJson() { return ""; }
}
