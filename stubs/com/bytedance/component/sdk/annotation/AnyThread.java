// Stand-in for the Pangle SDK's com.bytedance.component.sdk.annotation.AnyThread annotation (the SDK is not in this build): only the members its callers use.
package com.bytedance.component.sdk.annotation;

public @interface AnyThread {
}
