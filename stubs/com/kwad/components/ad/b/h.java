// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.b.h: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.b;

public class h {
    public h() {}
    public void notifyRewardVerify() {}
}
