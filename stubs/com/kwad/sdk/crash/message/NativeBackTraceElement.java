// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.message.NativeBackTraceElement: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.message;

public class NativeBackTraceElement {
    public java.lang.String mBuildId;
    public java.lang.String mPc;
    public NativeBackTraceElement() {}
}
