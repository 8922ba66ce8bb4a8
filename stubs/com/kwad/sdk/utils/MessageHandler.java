// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.MessageHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public interface MessageHandler {
    void sendEmptyMessage(int p0);
    void removeCallbacksAndMessages(java.lang.Object p0);
    void sendEmptyMessageDelayed(int p0, long p1);
    public static interface Callback {
    }
}
