// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.DataSource (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.render;

public class DataSource extends com.bytedance.adsdk.ugeno.layout.DataSource {
    public DataSource() {
    }
    public java.util.Map getExtraMap() {
        return null;
    }
}
