// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.impl.common.util.UrlCodec (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.impl.common.util;

public class UrlCodec {
    public UrlCodec() {
    }
    public static java.lang.Object decode(java.lang.String a0) {
        return null;
    }
    public static java.lang.Object encode(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object encode(java.lang.String a0) {
        return null;
    }
}
