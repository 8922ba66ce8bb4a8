// Stand-in for the Kuaishou ad SDK's com.yxcorp.kuaishou.addfp.KWEGIDDFP: a plain stand-in with only the members the tree calls; no network.
package com.yxcorp.kuaishou.addfp;

public class KWEGIDDFP {
    private static final KWEGIDDFP sInstance = new KWEGIDDFP();
    public KWEGIDDFP() {}
    public static void handlePolicy(org.json.JSONObject p0) {}
    public static com.yxcorp.kuaishou.addfp.KWEGIDDFP instance() { return sInstance; }
    public static java.lang.String doSign(android.content.Context p0, java.lang.String p1) { return ""; }
    public java.lang.Object getEGidByCallback(android.content.Context p0, boolean p1, com.yxcorp.kuaishou.addfp.ResponseDfpCallback p2) { return null; }
    public void setEgid(android.content.Context p0, java.lang.String p1) {}
}
