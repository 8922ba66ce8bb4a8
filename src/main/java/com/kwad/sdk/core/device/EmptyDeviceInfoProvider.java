/*
 * Minimal DeviceInfoProvider that reports only the package name and app version joined by fixed
 * text, and returns empty strings for the tag prefix and user agent.
 */
package com.kwad.sdk.core.device;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.utils.DisplayUtils;

import app.crypto.Base64Decryptor;

public final class EmptyDeviceInfoProvider
        implements DeviceInfoProvider {
    @Override
    public final String getInfo(Context context) {
        // The context must be non-null, since the package name is read from it directly.
        return new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 108)).append(context.getPackageName()).append(StringDecoder.decryptString(new byte[]{-49}, 178)).append(DisplayUtils.getAppVersion(context)).toString();
    }

    @Override
    public final String getTagPrefix() {
        return "";
    }

    @Override
    public final String getUserAgent(Context context) {
        return "";
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }
}
