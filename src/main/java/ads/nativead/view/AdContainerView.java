/*
 * Android FrameLayout wrapper that keeps a root view, a close listener and a ViewBinder;
 * setRootViewBg forwards a background color to the root view, and getViewBinder hands back the
 * stored binder.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class AdContainerView extends FrameLayout {
    private View rootView;
    private CloseListener closeListener;
    private ViewBinder viewBinder;

    public AdContainerView(Context context) {
        // Null attributes mean no XML attributes or style reach FrameLayout.
        super(context, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setRootViewBg(int color) {
        // While rootView is null, the call does nothing.
        if (rootView != null) {
            rootView.setBackgroundColor(color);
        }
    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }


    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public void renderView(NativeAd nativeAd, int width, int height) {

    }

    public void closeAd() {
    }

    public interface CloseListener {
        void onClose();
    }

}
