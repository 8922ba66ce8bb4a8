// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.component.ConfigService: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.component;

public class ConfigService {
    public ConfigService() {}
    public boolean isAdBrowseDisabled() { return false; }
}
