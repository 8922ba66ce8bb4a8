/*
 * Keeps per-slot ad state in int-keyed sparse arrays and tears a slot down through removeAdSlot.
 * That method destroys the request, empties and detaches its container layout, and drops the
 * layout entry. The enabled flag starts true and is switched off by any removal.
 */
package ad.express.loader;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.FrameLayout;

import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.event.toast.ViewUtils;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdCache {
    public SparseArray<NativeAd> adSlots = new SparseArray<>();
    public int currentIndex = -1;
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    public SparseArray<Bitmap> bitmaps = new SparseArray<>();
    public boolean enabled = true;
    public SparseArray<FrameLayout> layouts = new SparseArray<>();

    public void removeAdSlot(AdRequest adSlot) {
        adSlot.destroy();
        // Layouts are looked up by the request's slot key. A missing entry skips the detach, and
        // the remove below is then a no-op.
        FrameLayout layout = layouts.get(adSlot.getSlotKey());
        if (layout != null) {
            layout.removeAllViews();
            ViewUtils.removeFromParent(layout);
        }

        layouts.remove(adSlot.getSlotKey());
        enabled = false;
    }
}
