/*
 * Operations an ad overlay offers: close callback, showing in a host, closing, and clicks.
 */
package ad.overlay.view;

import ad.control.ActivityHost;

public interface AdActions {

    void setOnCloseListener(CloseListener callbackListener);

    void showAd(ActivityHost activityHost);

    void closeAd();

    void onClick();
}
