// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.ServiceConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request;

public class ServiceConfig {
    public ServiceConfig() {}
    public static java.lang.Object registerConfigListener(com.kwad.components.core.request.ServiceConfig.ConfigCallback p0) { return null; }
    public static class ConfigCallback {
        public ConfigCallback() {}
        public void onConfigLoaded(com.kwad.sdk.core.response.model.SdkConfigData p0) {}
        public void onConfigFallback() {}
    }
}
