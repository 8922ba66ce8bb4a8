// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fc.vf.ResultBody (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fc.vf;

// The body of an analysis result.
public class ResultBody {
    public ResultBody() {
    }
    public String vf() {
        return "";
    }
}
