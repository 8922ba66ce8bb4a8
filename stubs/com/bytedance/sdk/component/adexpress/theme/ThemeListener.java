// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.theme.ThemeListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.theme;

public interface ThemeListener {
}
