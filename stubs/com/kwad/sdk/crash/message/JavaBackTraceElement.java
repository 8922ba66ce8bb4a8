// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.message.JavaBackTraceElement: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.message;

public class JavaBackTraceElement {
    public java.lang.String mDeclaringClass;
    public boolean mIsCausedBy;
    public boolean mIsNative;
    public boolean mIsTitle;
    public JavaBackTraceElement() {}
}
