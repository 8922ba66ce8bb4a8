// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.motion.Orientation (the SDK is not in this build):
// the kind of keyframe motion and the view property it animates. Only the members its callers use.
package com.bytedance.adsdk.ugeno.motion;

public enum Orientation {
    HORIZONTAL("translation"),
    VERTICAL("scale");

    private final String propertyName;

    Orientation(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
