/*
 * Hands a click to the target AssetPathFinder's click handler as an IMAGE element with the clicked
 * view, so logo taps count as image clicks.
 */
package app.ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdData;

public final class LogoClickForwarder implements View.OnClickListener {
    public final AssetPathFinder target;

    @Override
    public final void onClick(View view) {
        target.clickHandler.handleClick(AdData.TrackEvent.Element.IMAGE, view);
    }

    public LogoClickForwarder(final AssetPathFinder target) {
        this.target = target;
    }

}
