// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.motion.Orientation (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.motion;

public class Orientation {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public Orientation() {
    }
}
