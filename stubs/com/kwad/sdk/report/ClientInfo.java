// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.report.ClientInfo (the host's client and device details the action reporter sends): a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.report;

public interface ClientInfo {
    java.util.Map<String, String> getRequestHeader();
    org.json.JSONObject getBaseParams();
    org.json.JSONObject getBaseJson();
    String getReportUrl();
    String getSdkVersion();
    String getAppId();
    boolean isPlainPayload();
    String getAndroidId();
    String getDeviceId();
    String getImei();
    String getOaid();
}
