/*
 * Routes diagnostic messages and throwables to the shared logger, but only while the SDK debug
 * flag is set. The flag is read again on every call, so turning it on or off takes effect at once.
 */
package com.bytedance.diagnostics;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.core.config.SdkState;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

public final class DebugLog {
    
    public static void logThrowable(Throwable t) {
        if (SdkState.getStateHolder().isDebugEnabled()) {
            Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 55), StringDecoder.decryptString(new byte[]{}, 2), t);
        }
    }
    
    public static void logMessage(String msg) {
        if (SdkState.getStateHolder().isDebugEnabled()) {
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 46), msg);
        }
    }
    
    public static void logError(Throwable t) {
        if (SdkState.getStateHolder().isDebugEnabled()) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 210), StringDecoder.decryptString(new byte[]{}, 126), t);
        }
    }
}
