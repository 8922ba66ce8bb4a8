// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.state.StateNode (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.state;

public interface StateNode {
    void addListener(java.lang.Object listener);
}
