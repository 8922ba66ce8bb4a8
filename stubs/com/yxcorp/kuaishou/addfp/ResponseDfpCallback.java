// Stand-in for the Kuaishou ad SDK's com.yxcorp.kuaishou.addfp.ResponseDfpCallback: a plain stand-in with only the members the tree calls; no network.
package com.yxcorp.kuaishou.addfp;

public class ResponseDfpCallback {
    public ResponseDfpCallback() {}
}
