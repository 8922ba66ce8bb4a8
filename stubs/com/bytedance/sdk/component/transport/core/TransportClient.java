// Stand-in for the Pangle SDK's com.bytedance.sdk.component.transport.core.TransportClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.transport.core;

public class TransportClient {
    public TransportClient() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
