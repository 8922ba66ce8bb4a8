/*
 * Reports an exposure event for the slot when the NativeAd registers its views for display,
 * reaching the slot through the interaction listener's loader.
 */
package ad.video.bidding;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

import ads.nativead.view.AdData;
import ads.nativead.view.ViewBinder;

public class ShowListener implements AdData.ExposureListener {
    public final ExpressInteractionListener listener;

    public ShowListener(ExpressInteractionListener nativeListener) {
        this.listener = nativeListener;
    }

    @Override
    public void registerAd(ViewBinder viewBinder, List<View> arrayList, FrameLayout.LayoutParams layoutParams) {
        // The view binder, views and layout params are ignored; only the slot is passed to the
        // show event.
        Inspent.tjShowEvent(listener.loader.slot);
    }


}
