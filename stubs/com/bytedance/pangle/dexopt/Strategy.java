// Stand-in for the Pangle SDK's com.bytedance.pangle.dexopt.Strategy (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.dexopt;

public class Strategy {
    public Strategy() {
    }
}
