// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.ErrorResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class ErrorResult extends Exception {
    public int code;
    public ErrorResult() {
    }
    public ErrorResult(int code) {
        this.code = code;
    }
    public ErrorResult(int code, String message) {
        super(message);
        this.code = code;
    }
}
