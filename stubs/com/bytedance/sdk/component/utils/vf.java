// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.vf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class vf {
    public vf() {
    }
    public static java.lang.String m(java.lang.String a0) {
        return null;
    }
    public static java.lang.String s(java.lang.String a0) {
        return null;
    }
    public static org.json.JSONObject vf(org.json.JSONObject a0) {
        return a0;
    }
}
