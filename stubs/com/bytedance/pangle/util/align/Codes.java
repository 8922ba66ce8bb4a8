// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.Codes (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util.align;

public class Codes {
    public Codes() {
    }
}
