// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.state.StateListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.state;

public interface StateListener {
    void onStateChanged();
    void refresh();
}
