// Stand-in for the Pangle SDK's com.bytedance.pangle.annotations.ForbidWrapParam annotation (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.annotations;

public @interface ForbidWrapParam {
}
