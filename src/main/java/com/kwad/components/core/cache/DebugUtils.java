/*
 * Shows debug toasts about cache configuration, gated by a debug-mode check and the SDK debug
 * setting. Because isDebugMode returns false in every case, showToast returns before the settings
 * check, and showEntryCount builds its message without displaying it.
 */
package com.kwad.components.core.cache;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.SdkSettings;
import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtil;

public final class DebugUtils {

    private static void showToast(String text) {
        if (!isDebugMode()) {
            return;
        }
        // Both gates must pass before the toast is shown with the service context.
        if (SdkSettings.getInstance().isDebugEnabled()) {
            ToastUtil.show(ServiceProvider.getContext(), text);
        }
    }

    public static void showEntryCount(CacheConfig entity) {
        int adCount = entity.getCacheStrategy();
        showToast(new StringBuilder(
                StringDecoder.decodeString(new byte[]{}, 234)
        ).append(adCount).toString());
    }

    public static boolean isDebugMode() {
        // The component is looked up, but debug mode is always reported as off
        if ((DevelopMangerComponents) ComponentHolder.getComponent(DevelopMangerComponents.class) == null) {
        }
        return false;
    }
}
