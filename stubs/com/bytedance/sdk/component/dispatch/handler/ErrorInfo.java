// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.handler.ErrorInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch.handler;

public class ErrorInfo {
    public int code;
    public java.lang.String detail;
    public java.lang.String message;
    public boolean networkError;
    public int statusCode;
    public boolean success;
    public java.lang.String type;
    public ErrorInfo() {
    }
    public ErrorInfo(boolean success, int statusCode, java.lang.String message, boolean networkError, java.lang.String type) {
        this.success = success;
        this.statusCode = statusCode;
        this.message = message;
        this.networkError = networkError;
        this.type = type;
    }
}
