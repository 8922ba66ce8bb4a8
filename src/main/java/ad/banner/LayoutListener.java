/*
 * Records the width of the container an express ad is placed in, once, after that container's
 * first layout pass. ViewRegistrar.registerAd adds this listener to the parent's view tree
 * observer. On the first global layout it unregisters itself, converts the parent width with
 * DensityUtil.convertSize, stores the result in the loader's cachedWidth and writes it through
 * Prefs. It then logs the ad view's height and the parent's raw and converted sizes.
 */
package ad.banner;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.strings.codec.runtime.StringDecoder;

import ad.control.AdManager;
import app.event.toast.DensityUtil;
import app.bitmap.AppLog2;
import app.bitmap.Prefs;
import app.crypto.Base64Decryptor;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final ViewRegistrar registrar;
	public final ViewGroup group;

	public LayoutListener(ViewRegistrar registrar, ViewGroup group) {
		this.registrar = registrar;
		this.group = group;
	}

	@Override
	public void onGlobalLayout() {
		// Global layout fires again on every later layout pass, so removing the listener first
		// keeps the width capture to a single run.
		group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		NativeExpressAdLoader.setCachedWidth(registrar.listener.loader,
			DensityUtil.convertSize(AdManager.getInstance().getContext(), group.getWidth()));
		// The value is read back from the loader so Prefs receives exactly what was cached. loadAd
		// later overwrites this field on each call with a width it reads from Prefs, defaulting to
		// 0.
		int cachedWidth = NativeExpressAdLoader.getCachedWidth(registrar.listener.loader);
		Prefs.putInt4(Base64Decryptor.decodeString(new byte[] { }, 209), StringDecoder.decryptString(new byte[] { }, 18),
			cachedWidth);
		String logMessage = registrar.view.getHeight() + StringDecoder.decryptString(new byte[] { }, 203) + group.getWidth()
				+ StringDecoder.decryptString(new byte[] { }, 10) + group.getHeight();
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 52), logMessage);
		logMessage = Base64Decryptor.decodeString(new byte[] { }, 153)
				+ DensityUtil.convertSize(AdManager.getInstance().getContext(), group.getWidth())
				+ StringDecoder.decryptString(new byte[] { }, 99)
				+ DensityUtil.convertSize(AdManager.getInstance().getContext(), group.getHeight());
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 165), logMessage);
	}
}
