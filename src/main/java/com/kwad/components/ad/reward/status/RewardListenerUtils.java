/*
 * Static helpers for the reward interaction listener: forwarding a status type to
 * onExtraRewardVerify, creating a default status, and checking by reflection whether the listener
 * has a public method with a fixed name.
 */
package com.kwad.components.ad.reward.status;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

public final class RewardListenerUtils {

    public static void notifyExtraRewardVerify(RewardStatus status, KsRewardVideoAd.RewardAdInteractionListener listener) {
        // A null listener or status does nothing, and any Throwable from the listener is
        // swallowed, so the caller's flow is not interrupted.
        if (listener == null || status == null) {
            return;
        }
        try {
            listener.onExtraRewardVerify(status.getType());
        } catch (Throwable ignored) {

        }
    }

    public static RewardStatus createStatus() {
        return new RewardStatus(1);
    }

    public static boolean hasListenerMethod(KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null) {
            return false;
        }
        try {
            // getMethods lists public methods, inherited ones included; a match returns true, and
            // any reflection error gives false.
            for (Method m : listener.getClass().getMethods()) {
                if (StringDecoder.decryptString(new byte[]{}, 147).equals(m.getName())) {
                    return true;
                }
            }
        } catch (Throwable ignored) {

        }
        return false;
    }
}
