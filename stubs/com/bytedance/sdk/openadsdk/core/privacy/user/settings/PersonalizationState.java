// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.privacy.user.settings.PersonalizationState (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.privacy.user.settings;

public class PersonalizationState {
    public PersonalizationState() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
