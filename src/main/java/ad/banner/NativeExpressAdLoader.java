/*
 * Starts native express ad loads through the NativeExpressAD SDK and holds the loaded view for
 * each request. loadAd picks an ad size, builds a NativeAd and a NativeExpressListener for the
 * request, and asks the SDK for one ad. That listener later puts the loaded view into adViews
 * under the request id. ViewRegistrar.registerAd or removeAd take it out again. cachedWidth is
 * shared with LayoutListener through the static accessors.
 */
package ad.banner;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.ad.boxutil.PageRules;
import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.bitmap.AppLog2;
import app.bitmap.Prefs;
import app.crypto.Base64Decryptor;

public class NativeExpressAdLoader {
	/**
	 * Container width as last stored. LayoutListener sets it after a layout, and loadAd resets it
	 * from Prefs at the start of each load.
	 */
	private int cachedWidth;
	/**
	 * Loaded views keyed by AdRequest.getRequestId(). Each id holds one view, so a second load
	 * under the same id replaces the first.
	 */
	private final SparseArray<NativeExpressADView> adViews;

	public NativeExpressAdLoader() {
		adViews = new SparseArray<NativeExpressADView>();
	}

	/**
	 * Static so other classes in this package can reach the private field. It returns the value it
	 * stored.
	 */
	public static int setCachedWidth(NativeExpressAdLoader loader, int width) {
		loader.cachedWidth = width;
		return width;
	}

	public static SparseArray getAdViews(NativeExpressAdLoader loader) {
		return loader.adViews;
	}

	/**
	 * Video settings for express ads: muted autoplay with policy value 1, a muted but disabled
	 * detail page, and a cover image and progress bar shown.
	 */
	private VideoOption buildVideoOption() {
		VideoOption.Builder builder = new VideoOption.Builder();
		int videoPolicy = 1;
		builder.setAutoPlayMuted(true);
		builder.setDetailPageMuted(true);
		builder.setAutoPlayPolicy(videoPolicy);
		builder.setEnableDetailPage(false);
		builder.setNeedCoverImage(true);
		builder.setNeedProgressBar(true);
		return builder.build();
	}

	public static int getCachedWidth(NativeExpressAdLoader loader) {
		return loader.cachedWidth;
	}

	/**
	 * A null request is ignored. For a bidding request that still holds a view, a loss notice goes
	 * out before the entry is removed. Removing an id that holds no view changes nothing.
	 */
	public void removeAd(AdRequest request) {
		if (request != null) {
			if (request.isBidding() && adViews.get(request.getRequestId()) != null) {
				adViews
					.get(request.getRequestId())
					.sendLossNotification(PageRules.randomizeUp(adViews.get(request.getRequestId()).getECPM()), 1,
						Base64Decryptor.decodeString(new byte[] { }, 28));
			}
			adViews.remove(request.getRequestId());
		}
	}

	public void loadAd(AdRequest request) {
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 47),
			Base64Decryptor.decodeString(new byte[] { }, 216));
		// A width in the request extras takes priority over any stored width. A non-numeric value
		// makes Integer.parseInt throw.
		String widthLog = (String) request.getExtras().get(Base64Decryptor.decodeString(new byte[] { }, 76));
		int requestedWidth;
		if (!TextUtils.isEmpty(widthLog)) {
			requestedWidth = Integer.parseInt(widthLog);
		} else {
			requestedWidth = 0;
		}
		int cachedWidth = Prefs.getInt(Base64Decryptor.decodeString(new byte[] { }, 202),
			Base64Decryptor.decodeString(new byte[] { }, 123), 0);
		setCachedWidth(this, cachedWidth);
		// a height of -2 lets the SDK fit the height to the content
		ADSize adSize;
		// Width is chosen in this order: the explicit extra, else the stored width minus 30, else
		// 320. A stored width of 360 gives ADSize(330, -2), and nothing stored gives ADSize(320,
		// -2).
		if (requestedWidth != 0) {
			adSize = new ADSize(requestedWidth, -2);
		} else if (getCachedWidth(this) != 0) {
			adSize = new ADSize(getCachedWidth(this) - 30, -2);
		} else {
			adSize = new ADSize(320, -2);
		}
		widthLog = Base64Decryptor.decodeString(new byte[] { }, 93) + adSize.getWidth();
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 140), widthLog);
		// The NativeAd is given to the listener, which fills it in onRenderSuccess and passes it
		// to showAd.
		final NativeAd nativeAd = new NativeAd(AdManager.getInstance().getApplication(), request);
		nativeAd.setRenderType(Base64Decryptor.decodeString(new byte[] { }, 86));
		NativeExpressAD nativeExpressAD = new NativeExpressAD(AdManager.getInstance().getApplication(), adSize,
			request.getPosId(), new NativeExpressListener(this, request, nativeAd));
		nativeExpressAD.setVideoOption(buildVideoOption());
		// The SDK is given a video duration range of 5 to 60. loadAD(1) asks for a single ad,
		// which is why onADLoaded reads only index 0.
		nativeExpressAD.setMinVideoDuration(5);
		nativeExpressAD.setMaxVideoDuration(60);
		nativeExpressAD.loadAD(1);
	}
}
