// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.model.message.AnrReason: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.model.message;

public class AnrReason {
    public java.lang.String mLongMsg;
    public java.lang.String mShortMsg;
    public java.lang.String mTag;
    public AnrReason() {}
}
