/*
 * Collects a string result from a binder event callback. notifyBundle logs each call with its code
 * and bundle. For code 0 with a bundle present, it stores the value under a decoded key in result
 * and logs it. Primitive notifications do nothing.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.dr.aidl.IEventCallback;

/**
 * honor HonorStringCallback 回调
 */
public class HonorStringCallback extends IEventCallback.Stub {

    /**
     * Starts empty; volatile so that a reader on another thread sees what the callback wrote.
     */
    public volatile String result = "";

    @Override
    public void notifyPrimitives(int code, long value, boolean flag, float f, double d, String s){}

    @Override
    public void notifyBundle(int code, Bundle bundle) {

        IAppLogLogger logger = LoggerImpl.global();
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 53, builder, code);
        logger.debug(builder.append(StringDecoder.decode(new byte[]{}, 12)).append(bundle).toString());

        if (code != 0 || bundle == null) {
            return;
        }

        // getString returns null when the key is absent, so result can become null even after code
        // 0.
        result = bundle.getString(StringDecoder.decode(new byte[]{}, 79));
        LoggerImpl.global().debug(LogMessageBuilder.start(StringDecoder.decode(new byte[]{}, 223)).append(result).toString());
    }
}
