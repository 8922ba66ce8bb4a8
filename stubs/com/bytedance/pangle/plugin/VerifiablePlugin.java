// Stand-in for the Pangle SDK's com.bytedance.pangle.plugin.VerifiablePlugin (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.plugin;

public class VerifiablePlugin extends Plugin {
    private java.lang.Object verifier;
    public VerifiablePlugin() {
    }
    public void setVerifier(java.lang.Object a0) {
        verifier = a0;
    }
}
