/*
 * Manages the top bar of the reward video activity, swapping a placeholder view for a real top bar
 * and forwarding setters to it. init stores the ad data, looks up the views, builds three listener
 * objects and installs the default one. Almost every public method forwards to the installed top
 * layout, and does nothing if that layout is null. A separate text view serves as a timed toast,
 * and a banner view is reset or shown with the ad data that init stored.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.adload.AdLoadCallback;
import com.bytedance.sdk.openadsdk.core.config.AdConfig4;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutDefault;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutEndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutPlayable;
import com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner;
import com.bytedance.sdk.openadsdk.widget.TopProxyLayout;

import app.crypto.Base64Decryptor;

public class TopBarManager {
    /**
     * Supplies the view lookups and is passed to each of the three listener constructors in init.
     */
    private final TTBaseVideoActivity activity;

    private TopLayout topLayout;//包含一个控制展示栏目
    /**
     * All three listeners are built once in init; switchLayout chooses which one the top layout
     * receives.
     */
    private TopLayoutDefault defaultTopLayout;
    private TopLayoutPlayable playableTopLayout;
    private TopLayoutEndCard endCardTopLayout;
    private TextView toastText;

    private UgenBanner ugenBanner;

    /**
     * Stored by init before initViews runs, because replaceProxyLayout reads adInfo to pick the
     * implementation.
     */
    private AdModel adInfo;
    private AdLoadCallback adSlotConfig;

    public TopBarManager(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * If the placeholder view is not found, topLayout stays null and every forwarding method below
     * becomes a no-op.
     */
    private void initViews() {
        TopProxyLayout topProxyLayout = activity.findViewById(2114387727);
        if (topProxyLayout != null) {
            replaceProxyLayout(topProxyLayout);
        }
        toastText = activity.findViewById(2114387807);
        ugenBanner = activity.findViewById(2114387907);
    }

    /**
     * Like the other forwarding methods, this is guarded against a null layout, so calls made
     * before init, or when no placeholder was found, are ignored.
     */
    public void setShowSound(boolean show) {
        if (topLayout != null) {
            topLayout.setShowSound(show);
        }
    }

    public void setDislikeLeft(boolean left) {
        if (topLayout != null) {
            topLayout.setDislikeLeft(left);
        }
    }

    public void setSoundMute(boolean mute) {
        if (topLayout != null) {
            topLayout.setSoundMute(mute);
        }
    }

    public void setShowDislike(boolean show) {
        if (topLayout != null) {
            topLayout.setShowDislike(show);
        }
    }

    public void setShowAgain(boolean show) {
        if (topLayout != null) {
            topLayout.setShowAgain(show);
        }
    }

    public void setShowBack(boolean show) {
        if (topLayout != null) {
            topLayout.setShowBack(show);
        }
    }

    /**
     * Order matters: adInfo is assigned before initViews, and the listeners exist before
     * switchLayout(1). Type 1 falls to the default case, so the default listener is installed.
     */
    public void init(AdModel adInfo, RewardFacade facade, boolean muteBanner, AdLoadCallback configInfo) {
        this.adInfo = adInfo;
        this.adSlotConfig = configInfo;
        initViews();
        defaultTopLayout = new TopLayoutDefault(activity, adInfo, facade, this, muteBanner);
        playableTopLayout = new TopLayoutPlayable(activity, adInfo, facade, this, muteBanner);
        endCardTopLayout = new TopLayoutEndCard(activity, adInfo, facade, this, muteBanner);
        switchLayout(1);
    }

    /**
     * Reports false when there is no top layout.
     */
    public boolean isSkipOrCloseVisible() {
        if (topLayout != null) {
            return topLayout.getSkipOrCloseVisible();
        }
        return false;
    }

    public void release() {
        if (topLayout != null) {
            topLayout.release();
        }
    }

    /**
     * Returns null when there is no top layout, so callers must check for null.
     */
    public View getCloseButton() {
        if (topLayout != null) {
            return topLayout.getCloseButton();
        }
        return null;
    }

    public void pause() {
        if (topLayout != null) {
            topLayout.pause();
        }
    }

    public void resetBanner() {
        if (ugenBanner == null) {
            return;
        }
        ugenBanner.reset();
    }

    /**
     * Uses the ad data and config saved by init, so calling this before init passes nulls to the
     * banner.
     */
    public void showBanner() {
        if (ugenBanner == null) {
            return;
        }
        ugenBanner.show(adInfo, adSlotConfig);
    }

    /**
     * Each call posts its own hide task 3000 ms later and does not cancel earlier ones. A toast
     * shown 2 s after a previous one is hidden about 1 s later by the earlier task.
     */
    public void showToast(String str) {
        if (toastText != null) {
            toastText.setText(str);
            toastText.setVisibility(View.VISIBLE);
            toastText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toastText.setVisibility(View.GONE);
                }
            }, 3000L);
        }
    }

    /**
     * Banner-type ads get the browser mix implementation and all others the default one. Each
     * object is both a FrameLayout and a TopLayout, so two typed references point to the same
     * instance.
     */
    public void replaceProxyLayout(TopProxyLayout topProxyLayout) {
        FrameLayout newTopLayout;
        TopLayout topLayoutImpl;
        if (AdConfig4.isBannerType(adInfo)) {
            RewardBrowserMixTopLayoutImpl mixImpl = new RewardBrowserMixTopLayoutImpl(topProxyLayout.getContext()).bind(adInfo);
            newTopLayout = mixImpl;
            topLayoutImpl = mixImpl;
        } else {
            TopLayoutImpl impl = new TopLayoutImpl(topProxyLayout.getContext()).bind(adInfo);
            newTopLayout = impl;
            topLayoutImpl = impl;
        }
        if (newTopLayout != null) {
            this.topLayout = topLayoutImpl;
        } else {
            Logger2.log(StringDecoder.decryptString(new byte[]{}, 107), Base64Decryptor.decodeString(new byte[]{}, 195));
        }
        // The swap happens only under a ViewGroup parent. Otherwise topLayout is still set but its
        // view is never attached.
        ViewParent topLayoutParent = topProxyLayout.getParent();
        if (topLayoutParent instanceof ViewGroup) {
            swapView(topProxyLayout, newTopLayout, ((ViewGroup) topLayoutParent));
        }
    }

    private void swapView(TopProxyLayout topProxyLayout, View replacement, ViewGroup parent) {
        // The index is read before removal so the replacement takes the placeholder's slot,
        // keeping sibling order and drawing order.
        int index = parent.indexOfChild(topProxyLayout);
        parent.removeViewInLayout(topProxyLayout);
        // Reusing the placeholder's layout params keeps the size and margins it was given in the
        // layout.
        if (topProxyLayout.getLayoutParams() != null) {
            parent.addView(replacement, index, topProxyLayout.getLayoutParams());
        } else {
            parent.addView(replacement, index);
        }
    }

    public void setVisible(boolean isVisible) {
        if (topLayout != null) {
            topLayout.setVisible(isVisible);
        }
    }

    public void setTopInfo(boolean topTransparent, String cTypeName, String title, boolean skipEnable, boolean muteEnable) {
        if (topLayout != null) {
            topLayout.setTopInfo(topTransparent, cTypeName, title, skipEnable, muteEnable);
        }
    }

    public void refresh() {
        if (topLayout != null) {
            topLayout.refresh();
        }
    }

    // Installs the listener matching the layout type: 2 end card, 4 playable, anything else default.
    public void switchLayout(int rewardedTopType) {
        switch (rewardedTopType) {
            case 2:
                setListener(endCardTopLayout);
                break;
            case 4:
                setListener(playableTopLayout);
                break;
            default:
                setListener(defaultTopLayout);
                break;
        }
    }

    /**
     * This is public, so callers can install any listener directly without going through
     * switchLayout.
     */
    public void setListener(TopLayoutListener topLayoutListener) {
        if (topLayout != null) {
            topLayout.setListener(topLayoutListener);
        }
    }

    public void setPlayAgainEntranceText(String text) {
        if (topLayout != null) {
            topLayout.setPlayAgainEntranceText(text);
        }
    }
}
