package app.ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdData;

/**
 * Reports clicks on the view to the ad view's action tracker as a click event.
 */
public final class ForwardingClickListener implements View.OnClickListener {
    public final InterstitialAdView2 target;

    public ForwardingClickListener(InterstitialAdView2 target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.actions.track(AdData.TrackEvent.Kind.CLICK, v);
    }
}
