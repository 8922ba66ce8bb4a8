// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.monitor.ActivityConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.monitor;

public class ActivityConfig {
    public long byteCount;
    public long funcSwitch;
    public java.util.List<com.kwad.sdk.inject.ObjectInjection> injections;
    public java.util.List<com.kwad.sdk.inject.ListInfo> listInfos;
    public double sampleRate;
    public java.util.List<com.kwad.sdk.monitor.ActivityConfig.ActivityTarget> targets;
    public java.util.List<Object> values;
    public ActivityConfig() {}
    public static class ActivityTarget {
        public java.lang.String className;
        public java.lang.String fieldName;
        public ActivityTarget() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
}
