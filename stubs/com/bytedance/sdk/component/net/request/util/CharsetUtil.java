// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.util.CharsetUtil (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.util;

public class CharsetUtil {
    public static java.nio.charset.Charset DEFAULT_CHARSET;
    public CharsetUtil() {
    }
}
