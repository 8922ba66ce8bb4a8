/*
 * Loading this class runs two string decodes and discards their results; sentinel is final and
 * initialized to null, so it is always null.
 */
package app.download.callback;

import com.strings.codec.runtime.StringDecoder;

// 类加载时解码字符串，结果不使用
public final class ResourceInitializer {

    public static final ResourceInitializer sentinel = null;

    static {
        StringDecoder.decryptString(new byte[] {
            },
                200);
        StringDecoder.decryptString(new byte[] {
            },
                21);
    }
}
