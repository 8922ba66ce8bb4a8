/*
 * Hands a click to the target InterstitialAdView2's click handler as a BUTTON element with the
 * clicked view, so text taps count as button clicks.
 */
package app.ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdData;

public final class TextClickForwarder implements View.OnClickListener {
    public final InterstitialAdView2 target;

    @Override
    public final void onClick(View view) {
        target.clickHandler.handleClick(AdData.TrackEvent.Element.BUTTON, view);
    }

    public TextClickForwarder(final InterstitialAdView2 target) {
        this.target = target;
    }

}
