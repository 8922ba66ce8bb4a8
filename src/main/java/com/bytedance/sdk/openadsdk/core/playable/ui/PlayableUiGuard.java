/*
 * Keeps an activity's system bars hidden for ads whose model reports isSplashAdEnabled, and tells
 * callers whether the hidden-navigation state still holds after a pause. setPendingState records
 * state 4 with a pause time. The listener that watchSystemUi installs records the resume time
 * through markResume and re-applies the immersive flags five seconds after the bars return.
 * checkAndRestoreImmersive uses up the pending flag once, then answers true from a manufacturer
 * setting, from a pause and resume less than 300 ms apart, or from the decor view's
 * hide-navigation bit.
 */
package com.bytedance.sdk.openadsdk.core.playable.ui;

import android.app.Activity;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;

public class PlayableUiGuard {
    /**
     * Wall-clock milliseconds; a pauseTime of zero means no pause is recorded, and
     * isRecentlyResumed then returns false.
     */
    private long pauseTime = 0;
    private long resumeTime = 0;
    /**
     * Set by setPendingState and cleared by each checkAndRestoreImmersive call that passes the
     * null check, so one pending state allows one full check.
     */
    private boolean pendingCheck;
    private boolean strictMode;
    public PlayableUiGuard(String name) {
        // Case-insensitive match of the name against two decoded strings; a null name gives false.
        // When true, the decor-view check is skipped on manufacturers that isKnownRom matches.
        strictMode = StringDecoder.decryptString(new byte[0], 81).equalsIgnoreCase(name) || StringDecoder.decryptString(new byte[0], 131).equalsIgnoreCase(name);
    }
    
    public boolean checkAndRestoreImmersive(Activity activity, AdModel ad) {
        boolean result = false;
        if (activity == null || ad == null) {
            return false;
        }

        // The flag is read and cleared before the ad check, so a call that returns false for the
        // ad still uses up the pending state.
        boolean pending = pendingCheck;
        pendingCheck = false;
        if (!ad.isSplashAdEnabled()) {
            return false;
        }

        if (!pending) {
            return false;
        }

        // A hidden bar reported by the system setting wins before timing or visibility flags are
        // looked at.
        if (RomSettingsChecker.isNavBarHidden(activity)) {
            return true;
        }

        if (isRecentlyResumed()) {
            return true;
        }

        // Any exception while reading the window leaves the result false.
        try {
            if (strictMode) {
                if (!RomSettingsChecker.isKnownRom()) {
                    result = isImmersive(activity);
                }
            } else {
                result = isImmersive(activity);
            }
        } catch (Throwable ignored) {
        }

        return result;
    }

    public void watchSystemUi(Activity activity, AdModel ad) {
        if (activity == null || ad == null) {
            return;
        }

        if (!ad.isSplashAdEnabled()) {
            return;
        }

        // Flags are applied once up front; the listener below re-applies them later.
        ScreenUtils2.setImmersiveFlags(activity);

        try {
            View decorView = activity.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Only visibility 0, where no flag is set, counts as the bars coming back;
                    // other changes are ignored.
                    if (visibility != 0) {
                        return;
                    }
                    markResume();
                    try {
                        // A finishing activity gets no delayed re-apply, so no task is posted
                        // against its window.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // re-apply the flags a while after the system bars came back
                        decorView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ScreenUtils2.setImmersiveFlags(activity);
                            }
                        }, 5000);
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    public void setPendingState(int state) {
        // Any state other than 4 clears the pending flag and leaves pauseTime at its old value.
        pendingCheck = state == 4;
        if (pendingCheck) {
            pauseTime = System.currentTimeMillis();
        }
    }

    public void markResume() {
        resumeTime = System.currentTimeMillis();
    }

    private boolean isImmersive(Activity activity) {
        // Bit 0x2 is tested on its own, so other visibility flags do not change the answer.
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION
        return (visibility & 0x00000002) == 2;
    }

    // true when both timestamps lie less than 300 ms apart
    private boolean isRecentlyResumed() {
        // -1 stands for no pause yet. Example: pause at 10,000 and resume at 10,200 gives 200, so
        // true; a resume never marked (0) gives about 10,000, so false.
        long value = -1;
        if (pauseTime > 0) {
            value = Math.abs(pauseTime - resumeTime);
        }
        return value >= 0 && value < 300;
    }
}
