/*
 * Records a click through the target NativeAdView's ad model as a BUTTON element event with the
 * clicked view; it does not close anything itself.
 */
package app.ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdData;

public final class CloseClickForwarder implements View.OnClickListener {
    public final NativeAdView target;

    @Override
    public final void onClick(View view) {
        target.adModel.trackEvent(AdData.TrackEvent.Element.BUTTON, view);
    }

    public CloseClickForwarder(final NativeAdView target) {
        this.target = target;
    }

}
