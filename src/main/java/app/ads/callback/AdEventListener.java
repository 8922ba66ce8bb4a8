/*
 * Listener for ad lifecycle events: load, show, click, reward amount, close and failures.
 */
package app.ads.callback;

public interface AdEventListener {
    void onAdClosed();
    void onAdLoaded();
    void onAdFailed();
    void onAdClicked();
    void onAdError(String message);
    void onAdReward(int amount);
    void onAdShow();
}
