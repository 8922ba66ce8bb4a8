// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.flex.WeightDistributor (the SDK is not in this build):
// hands spacing and item slots back as given. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import java.util.List;

public class WeightDistributor {
    public WeightDistributor() {
    }
    public static float distribute(float spacing) {
        return spacing;
    }
    public static <T> List<T> distribute(float total, List<T> slots) {
        return slots;
    }
}
