// Stand-in for the Pangle SDK's com.bytedance.component.sdk.annotation.UiThread annotation (the SDK is not in this build): only the members its callers use.
package com.bytedance.component.sdk.annotation;

public @interface UiThread {
}
