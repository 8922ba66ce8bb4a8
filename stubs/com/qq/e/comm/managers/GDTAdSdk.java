// Stand-in for com.qq.e.comm.managers.GDTAdSdk of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry
// serves: initialisation keeps the app id and start completes at once (no network).
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.PlainAds;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        SdkManager.getInstance().init(context, appId);
    }

    public static void start(final OnStartListener listener) {
        final boolean started = SdkManager.getInstance().isInitialized();
        if (listener == null) {
            return;
        }
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    listener.onStartSuccess();
                } else {
                    listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart was not called"));
                }
            }
        });
    }
}
