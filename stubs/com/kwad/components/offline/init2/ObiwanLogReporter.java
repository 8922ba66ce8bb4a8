// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.init2.ObiwanLogReporter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.init2;

public class ObiwanLogReporter {
    public ObiwanLogReporter() {}
    public ObiwanLogReporter(java.lang.Object p0) {}
}
