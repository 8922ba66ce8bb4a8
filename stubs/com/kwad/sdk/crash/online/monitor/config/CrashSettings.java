// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.online.monitor.config.CrashSettings: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.online.monitor.config;

public class CrashSettings {
    public com.kwad.sdk.crash.online.monitor.config.MonitorConfig monitorConfig;
    public CrashSettings() {}
    public com.kwad.sdk.core.response.model.JsonParseable.ToJson toJson() { return null; }
    public void parseJson(org.json.JSONObject p0) {}
}
