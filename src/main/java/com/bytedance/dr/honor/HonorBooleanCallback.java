/*
 * Receives binder event callbacks and turns a bundle reply into a boolean flag. notifyBundle logs
 * every call with its code and bundle. Only for code 0 with a non-null bundle does it read a
 * decoded boolean key into enabled, and then it logs the new value. Primitive notifications are
 * ignored.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.dr.aidl.IEventCallback;

/**
 * honor HonorBooleanCallback 回调
 */
public class HonorBooleanCallback extends IEventCallback.Stub {
    /**
     * Volatile so that a thread reading the flag sees the value written by the callback; it stays
     * false until a successful reply arrives.
     */
    public volatile boolean enabled = false;

    @Override
    public void notifyPrimitives(int i, long l, boolean b, float v, double v1, String s) {

    }

    @Override
    public void notifyBundle(int i, Bundle bundle) {
        IAppLogLogger logger = LoggerImpl.global();
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 9, builder, i);
        logger.debug(builder.append(Base64Decryptor.decodeString(new byte[]{}, 9)).append(bundle).toString());

        // A nonzero code or a missing bundle leaves enabled at its previous value.
        if (i != 0 || bundle == null) {
            return;
        }

        enabled = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 221));
        LoggerImpl.global().debug(LogMessageBuilder.start(Base64Decryptor.decodeString(new byte[]{}, 34)).append(enabled).toString());
    }
}
