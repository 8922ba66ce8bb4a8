// Stand-in for com.baidu.mobads.sdk.api.BDAdConfig of the Baidu Mobads ad SDK, which no Maven registry serves: init
// keeps the app sid and completes at once (no network).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private static volatile String initializedAppsid;

    private final Context context;
    private final String appsid;
    private final String wxAppid;
    private final Map<String, String> extraParams;
    private final BDDialogParams dialogParams;
    private final BDAdInitListener initListener;

    private BDAdConfig(Builder builder, Context context) {
        this.context = context;
        this.appsid = builder.appsid;
        // The WeChat app id, extra parameters and dialog style are kept but nothing in this stub
        // reads them, while the SDK applies them to its ads and download dialogs.
        this.wxAppid = builder.wxAppid;
        this.extraParams = builder.extraParams;
        this.dialogParams = builder.dialogParams;
        this.initListener = builder.initListener;
    }

    public void init() {
        final boolean ok = context != null && appsid != null && !appsid.isEmpty();
        if (ok) {
            initializedAppsid = appsid;
        }
        if (initListener == null) {
            return;
        }
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    initListener.success();
                } else {
                    initListener.fail();
                }
            }
        });
    }

    public static class Builder {
        private String appsid;
        private String wxAppid;
        private final Map<String, String> extraParams = new HashMap<>();
        private BDDialogParams dialogParams;
        private BDAdInitListener initListener;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            this.wxAppid = wxAppid;
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setDialogParams(BDDialogParams dialogParams) {
            this.dialogParams = dialogParams;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.initListener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this, context);
        }
    }
}
