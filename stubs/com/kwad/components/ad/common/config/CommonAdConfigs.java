// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.common.config.CommonAdConfigs: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.common.config;

public class CommonAdConfigs {
    public CommonAdConfigs() {}
    public static void init() {}
}
