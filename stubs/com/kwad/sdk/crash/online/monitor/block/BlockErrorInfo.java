// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockErrorInfo {
    public boolean enabled;
    public java.lang.String errorMsg;
    public java.lang.String errorType;
    public boolean reported;
    public BlockErrorInfo() {}
}
