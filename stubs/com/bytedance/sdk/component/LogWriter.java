// Stand-in for the Pangle SDK's com.bytedance.sdk.component.LogWriter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component;

public class LogWriter {
    public LogWriter() {
    }
    public void log(java.lang.String a0, java.lang.String a1) {
    }
    public void log(java.lang.String a0, java.lang.Throwable a1) {
    }
    public com.bytedance.sdk.component.LogWriter getClient() {
        return this;
    }
    public void flush() {
    }
}
