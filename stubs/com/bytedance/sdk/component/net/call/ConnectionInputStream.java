// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.call.ConnectionInputStream (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.call;

public class ConnectionInputStream {
    public ConnectionInputStream() {
    }
    public ConnectionInputStream(java.io.InputStream a0, java.net.HttpURLConnection a1) {
    }
}
