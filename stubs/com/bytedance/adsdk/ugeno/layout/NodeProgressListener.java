// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.NodeProgressListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class NodeProgressListener {
    public NodeProgressListener() {
    }
    public void onBuildChildNode(java.lang.Object a0) {
    }
    public void onBuildNode(java.lang.Object a0) {
    }
}
