// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.PipelineStep (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader;

public class PipelineStep {
    public PipelineStep() {
    }
    public java.lang.String getKind() {
        return null;
    }
    public void process(com.bytedance.sdk.component.image.core.LoadRequest a0) {
    }
    public void process(com.bytedance.sdk.component.loader.core.LoadRequest a0) {
    }
}
