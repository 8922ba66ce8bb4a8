// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.ad.action.model.ActionInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.ad.action.model;

public class ActionInfo {
    public long actionTime;
    public int actionType;
    public ActionInfo() {}
}
