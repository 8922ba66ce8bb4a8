// Stand-in for the Pangle SDK's com.bytedance.dr.impl.Proxy2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.dr.impl;

public class Proxy2 {
    public Proxy2() {
    }
}
