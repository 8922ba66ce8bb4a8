// Stand-in for the Pangle SDK's com.bytedance.dr.OaidApi (the SDK is not in this build): one source of the device's OAID.
package com.bytedance.dr;

import android.content.Context;

public interface OaidApi {
    String getName();

    OaidResult getOaid(Context context);

    boolean support(Context context);

    class OaidResult {
        public String oaid;
        public Boolean limitTracking;

        public OaidResult() {
        }
    }
}
