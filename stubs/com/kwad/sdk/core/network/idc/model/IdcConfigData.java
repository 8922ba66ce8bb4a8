// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.idc.model.IdcConfigData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network.idc.model;

public class IdcConfigData {
    public IdcConfigData() {}
}
