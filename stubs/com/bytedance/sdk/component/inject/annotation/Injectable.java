// Stand-in for the Pangle SDK's com.bytedance.sdk.component.inject.annotation.Injectable annotation (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.inject.annotation;

public @interface Injectable {
}
