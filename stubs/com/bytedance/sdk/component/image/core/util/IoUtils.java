// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.util.IoUtils (the SDK is not in this build):
// closes streams and snapshots quietly.
package com.bytedance.sdk.component.image.core.util;

import java.io.Closeable;

public class IoUtils {
    public IoUtils() {
    }
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
