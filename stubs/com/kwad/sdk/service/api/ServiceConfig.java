// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.api.ServiceConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.api;

public class ServiceConfig {
    public ServiceConfig() {}
    public java.util.List<java.lang.String> getPackageNames() { return new java.util.ArrayList<>(); }
}
