/*
 * Completes the display of an express ad once the app places it in a container. registerAd sends
 * the win notice, releases the loader's hold on the view and schedules a one-time width capture
 * through LayoutListener.
 */
package ad.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import ads.nativead.view.AdData;

public class ViewRegistrar implements AdData.AdViewRegistrar {
	public final NativeExpressListener listener;
	public final NativeExpressADView view;

	public ViewRegistrar(NativeExpressListener listener, NativeExpressADView view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void registerAd(ViewGroup parent, List<View> views, FrameLayout.LayoutParams params) {
		// A null parent does nothing and leaves the view in the loader's map, so removeAd can
		// still send a loss notice.
		if (parent != null) {
			// The win price is the eCPM of the view that onADLoaded stored under this request id.
			view
				.sendWinNotification(((NativeExpressADView) NativeExpressAdLoader.getAdViews(listener.loader)
					.get(listener.request.getRequestId()))
					.getECPM());
			NativeExpressAdLoader.getAdViews(listener.loader).remove(listener.request.getRequestId());
			parent.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, parent));
		}
	}
}
