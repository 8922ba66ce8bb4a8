// Stand-in for the Kuaishou ad SDK's com.yxcorp.kuaishou.addfp.ResponseDfpCallback: a plain stand-in with only the members the tree calls; no network.
package com.yxcorp.kuaishou.addfp;

public class ResponseDfpCallback {
    public ResponseDfpCallback() {}
    public void onFailed(int p0, java.lang.String p1) {}
    public void onSuccess(java.lang.String p0, java.lang.String p1) {}
}
