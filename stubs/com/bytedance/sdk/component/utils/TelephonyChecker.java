// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.TelephonyChecker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public interface TelephonyChecker {
    boolean check(android.content.Context a0, android.telephony.TelephonyManager a1);
}
