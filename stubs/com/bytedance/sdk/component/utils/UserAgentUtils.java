// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.UserAgentUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class UserAgentUtils {
    public UserAgentUtils() {
    }
    public static java.lang.String getUserAgent(android.content.Context a0) {
        return null;
    }
}
