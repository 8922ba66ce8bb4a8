package app.ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdData;

/**
 * Reports clicks on the view to the ad view's action tracker as a close event.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final InterstitialAdView2 target;

    public DelegatingClickListener(InterstitialAdView2 target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.actions.track(AdData.TrackEvent.Kind.CLOSE, v);
    }
}
