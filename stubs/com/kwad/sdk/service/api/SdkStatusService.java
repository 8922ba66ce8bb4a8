// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.api.SdkStatusService: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.api;

public class SdkStatusService {
    public SdkStatusService() {}
    public boolean getStatusFlag() { return false; }
}
