// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.message.Backtrace: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.message;

public class Backtrace {
    public java.util.List<Object> mBacktraces;
    public int mFrame;
    public Backtrace() {}
}
