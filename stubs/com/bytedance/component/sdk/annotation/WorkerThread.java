// Stand-in for the Pangle SDK's com.bytedance.component.sdk.annotation.WorkerThread annotation (the SDK is not in this build): only the members its callers use.
package com.bytedance.component.sdk.annotation;

public @interface WorkerThread {
}
