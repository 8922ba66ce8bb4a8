// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.online.monitor.block.BlockMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockMonitor {
    public BlockMonitor() {}
    public static void start(com.kwad.sdk.crash.online.monitor.config.MonitorConfig p0) {}
}
