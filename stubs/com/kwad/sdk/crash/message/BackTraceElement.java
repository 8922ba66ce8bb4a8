// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.message.BackTraceElement: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.message;

public class BackTraceElement {
    public java.lang.String mFileName;
    public int mIndex;
    public java.lang.String mLine;
    public long mLineNumber;
    public java.lang.String mMethodName;
    public boolean mNeedClustering;
    public BackTraceElement() {}
    public void parseJson(org.json.JSONObject p0) {}
}
