// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.BaseResultData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class BaseResultData extends com.kwad.sdk.core.response.model.AdResultData {
    public BaseResultData() {}
}
