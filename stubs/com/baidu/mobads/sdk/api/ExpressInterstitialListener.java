// Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialListener of the Baidu Mobads ad SDK, which no Maven
// registry serves.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onNoAd(int errorCode, String message);

    void onAdFailed(int errorCode, String message);

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onLpClosed();
}
