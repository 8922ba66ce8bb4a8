// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.UiListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public interface UiListener extends com.bytedance.adsdk.ugeno.render.TouchListener {
}
