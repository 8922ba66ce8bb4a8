/*
 * Runnable that opens a LinkSpan's URL, using the activity SdkManager holds when it runs rather
 * than when posted.
 */
package app.promo.banner;

import app.sdk.core.manager.SdkManager;

public class ShowPageRunnable implements Runnable {

    public final LinkSpan linkSpan;

    public ShowPageRunnable(LinkSpan linkSpan) {
        this.linkSpan = linkSpan;
    }

    @Override
    public void run() {
        PromoConfig.openLink(SdkManager.getSharedInstance().getActivity(), linkSpan.url);
    }
}
