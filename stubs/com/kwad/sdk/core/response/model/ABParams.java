// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.ABParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class ABParams {
    public java.lang.String drawActionBarTimes;
    public int playableStyle;
    public int showVideoAtH5;
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public ABParams() {}
}
