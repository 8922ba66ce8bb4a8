/*
 * Settles the bid for one express ad view after the bidding round.
 * NativeExpressListener.onRenderSuccess installs it on the AdRequest only for bidding requests.
 * The request later calls onWin or onFail on it.
 */
package ad.banner;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.ad.boxutil.PageRules;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class AdWinLossHandler implements AdRequest.AdCallback {
	public final NativeExpressListener listener;
	public final NativeExpressADView view;

	public AdWinLossHandler(NativeExpressListener listener, NativeExpressADView view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onFail() {
		// A lost bid goes to the SDK view through sendLossNotification. Its arguments are the
		// value PageRules.randomizeUp returns for the view's own eCPM, the code 1 and a fixed
		// string.
		AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[] { }, 58),
			StringDecoder.decryptString(new byte[] { }, 32));
		view
			.sendLossNotification(PageRules.randomizeUp(view.getECPM()), 1,
				StringDecoder.decryptString(new byte[] { }, 140));
	}

	@Override
	public void onWin() {
		// A won bid shows the NativeAd that the loader built for this request. The win notice
		// itself is sent later, by ViewRegistrar.registerAd.
		AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[] { }, 102),
			StringDecoder.decryptString(new byte[] { }, 20));
		listener.request.showAd(listener.nativeAd);
	}
}
