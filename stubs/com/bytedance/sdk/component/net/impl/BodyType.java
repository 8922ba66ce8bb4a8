// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.impl.BodyType (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.impl;

public class BodyType {
    public BodyType() {
    }
}
