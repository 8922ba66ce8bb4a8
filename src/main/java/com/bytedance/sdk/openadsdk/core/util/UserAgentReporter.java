/*
 * Reads the user agent of a newly created SSWebView, cleans it with AdUtils, keeps it through
 * AdUtils.setUserAgent and saves it with a time into AdConfigStore.
 */
package com.bytedance.sdk.openadsdk.core.util;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.crypto.Base64Decryptor;

public final class UserAgentReporter implements Runnable {
    @Override
    public void run() {
        try {
            AdUtils.setUserAgent(AdUtils.sanitizeUserAgent(new SSWebView(SdkContext.getContext()).getUserAgentString()));
            // The saved value is read back from AdUtils, and any exception silently skips the
            // remaining steps.
            com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore.getInstance().putJsonWithTime(Base64Decryptor.decodeString(new byte[]{}, 99), AdUtils.getUserAgent());
        } catch (Exception e) {
        }
    }
}
