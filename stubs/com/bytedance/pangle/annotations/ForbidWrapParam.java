// Stand-in for the Pangle SDK's com.bytedance.pangle.annotations.ForbidWrapParam (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.annotations;

public class ForbidWrapParam {
    public ForbidWrapParam() {
    }
}
