// Stand-in for the Pangle SDK's com.bytedance.component.sdk.annotation.FloatRange annotation (the SDK is not in this build): only the members its callers use.
package com.bytedance.component.sdk.annotation;

public @interface FloatRange {
    double from() default Double.NEGATIVE_INFINITY;
    double to() default Double.POSITIVE_INFINITY;
}
