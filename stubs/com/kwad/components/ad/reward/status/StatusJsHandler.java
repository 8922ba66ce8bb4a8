// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.status.StatusJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.status;

public class StatusJsHandler {
    public StatusJsHandler() {}
    public StatusJsHandler(com.kwad.components.ad.reward.status.StatusCallback p0) {}
}
