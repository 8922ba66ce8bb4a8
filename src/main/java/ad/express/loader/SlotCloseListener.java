/*
 * Ends an ad request when its container view is closed, notifying the request of the close before
 * destroying it.
 */
package ad.express.loader;

import ad.control.AdRequest;
import ads.nativead.view.AdContainerView;

public class SlotCloseListener implements AdContainerView.CloseListener {
    public final AdRequest slot;

    public SlotCloseListener(AdRequest adSlot) {
        this.slot = adSlot;
    }

    @Override
    public void onClose() {
        slot.notifyClosed();
        slot.destroy();
    }
}
