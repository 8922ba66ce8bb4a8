/*
 * Deprecated FrameLayout ad view whose only stored state is a close listener, which each
 * setClickCloseListener call replaces.
 */
package ads.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.control.ActivityHost;
import ad.control.AdRequest;

@Deprecated
public class LegacyAdView extends FrameLayout {
    private CloseListener closeListener;

    @Deprecated
    public LegacyAdView(Context context) {
        // Chains to the two-argument constructor with a null NativeAd.
        this(context, null);
    }

    public LegacyAdView(Context context, NativeAd nativeAd) {
        // The NativeAd argument is not kept; only the context reaches FrameLayout.
        super(context);
    }


    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public void showAd(AdRequest adRequest, ActivityHost hosted) {

    }

    @Deprecated
    public void renderView(NativeAd nativeAd, boolean s, boolean b) {
    }

    public void closeAd() {
    }

    public interface CloseListener {
        void onClose();
    }
}
