// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.privacy.user.settings.PersonalizationState (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.privacy.user.settings;

public class PersonalizationState {
    public PersonalizationState() {
    }
    public static com.bytedance.sdk.openadsdk.core.privacy.user.settings.PersonalizationState getInstance() {
        return null;
    }
    public boolean isEnabled() {
        return false;
    }
}
