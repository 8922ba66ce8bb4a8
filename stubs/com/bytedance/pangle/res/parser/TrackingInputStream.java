// Stand-in for the Pangle SDK's com.bytedance.pangle.res.parser.TrackingInputStream (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.res.parser;

public class TrackingInputStream {
    public TrackingInputStream() {
    }
    public TrackingInputStream(java.io.InputStream a0) {
    }
    public void onRead(int a0) {
    }
    public long skip(long a0) throws java.io.IOException {
        return 0L;
    }
}
