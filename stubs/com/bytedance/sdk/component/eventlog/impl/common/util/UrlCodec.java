// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.impl.common.util.UrlCodec (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.impl.common.util;

public class UrlCodec {
    public UrlCodec() {
    }
    public static java.lang.String decode(java.lang.String a0) {
        try {
            return a0 == null ? null : java.net.URLDecoder.decode(a0, "UTF-8");
        } catch (Exception e) {
            return a0;
        }
    }
    public static java.lang.String encode(java.lang.String a0) {
        try {
            return a0 == null ? null : java.net.URLEncoder.encode(a0, "UTF-8");
        } catch (Exception e) {
            return a0;
        }
    }
}
