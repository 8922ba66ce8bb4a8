// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.ResultListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public class ResultListener {
    public ResultListener() {
    }
}
