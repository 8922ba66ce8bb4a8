// Stand-in for the Pangle SDK's com.bytedance.pangle.GlobalParam (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class GlobalParam {
    public GlobalParam() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
