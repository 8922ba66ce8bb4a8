// Stand-in for the Pangle SDK's com.bytedance.dr.impl.OaidResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.dr.impl;

public class OaidResult {
    public java.lang.Object oaid;
    public OaidResult() {
    }
}
