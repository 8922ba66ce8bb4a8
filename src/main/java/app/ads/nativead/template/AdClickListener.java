/*
 * Forwards every click on a view it is attached to as a CLICK event, together with the clicked
 * view, to the owner's dualAdView.handleClick.
 */
package app.ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdData;

public final class AdClickListener implements View.OnClickListener {

    public final NativeTemplateView owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        owner.dualAdView.handleClick(AdData.TrackEvent.Type.CLICK, view);
    }

    public AdClickListener(NativeTemplateView nativeTemplateView) {
        this.owner = nativeTemplateView;
    }
}
