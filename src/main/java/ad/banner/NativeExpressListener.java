/*
 * Receives the SDK's events for one express ad request and carries that request from load to
 * display. onADLoaded keeps the first view in the loader's adViews, records its stats and starts
 * rendering. onRenderSuccess measures the rendered creative and wires the view into the NativeAd.
 * It then shows the ad at once or, for a bidding request, reports the eCPM and leaves the outcome
 * to AdWinLossHandler. Empty results, no-ad and render failures end in request.notifyError, while
 * clicks, exposure and close are forwarded to the request.
 */
package ad.banner;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import app.event.toast.DensityUtil;
import app.bitmap.AppLog2;
import app.sdk.core.manager.SdkManager;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class NativeExpressListener implements NativeExpressAD.NativeExpressADListener {
	public final NativeExpressAdLoader loader;
	public final AdRequest request;
	/**
	 * Built by the loader around the same request. It is filled in onRenderSuccess and is what
	 * showAd receives.
	 */
	public final NativeAd nativeAd;

	public NativeExpressListener(NativeExpressAdLoader loader, AdRequest request, NativeAd nativeAd) {
		this.loader = loader;
		this.request = request;
		this.nativeAd = nativeAd;
	}

	@Override
	public void onADClicked(NativeExpressADView view) {
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 165),
			Base64Decryptor.decodeString(new byte[] { }, 56));
		request.handleClick();
	}

	@Override
	public void onADClosed(NativeExpressADView view) {
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 154),
			StringDecoder.decryptString(new byte[] { }, 74));
		// Only one ad type gets a separate close report. Every type then notifies AdManager by ad
		// id and marks the request closed, in that order.
		if (request.getAdType().equals(Base64Decryptor.decodeString(new byte[] { }, 3))) {
			request.reportClose();
		}

		AdManager.getInstance().notifyAdClosed(request.getAdId());
		request.markClosed();
	}

	@Override
	public void onADExposure(NativeExpressADView view) {
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 49),
			Base64Decryptor.decodeString(new byte[] { }, 131));
		// Exposure is handed to the request first, then AdStatReporter uploads the records for
		// this request.
		request.handleExposure();
		AdStatReporter.uploadRecords(request);
	}

	@Override
	public void onADLeftApplication(NativeExpressADView view) {
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 77),
			StringDecoder.decryptString(new byte[] { }, 89));
	}

	@Override
	public void onADLoaded(List<NativeExpressADView> adViews) {
		StringBuilder logBuilder = new StringBuilder().append(StringDecoder.decryptString(new byte[] { }, 125));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(request, logBuilder);
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 20), logMessage);
		// The request is marked loaded even when the list turns out empty and an error follows.
		request.markLoaded();
		if (adViews.size() > 0) {
			NativeExpressADView adView = adViews.get(0);
			// An extra-info value from the view is copied into the request extras only when the
			// map exists and the value is non-empty.
			if (adView != null && adView.getExtraInfo() != null
				&& !TextUtils.isEmpty((String) adView.getExtraInfo().get(Base64Decryptor.decodeString(new byte[] { }, 141)))) {
				request.putExtra(StringDecoder.decryptString(new byte[] { }, 9),
					(String) adView.getExtraInfo().get(StringDecoder.decryptString(new byte[] { }, 213)));
			}

			// The view is stored before rendering so removeAd can send a loss notice for it and
			// ViewRegistrar can read its eCPM for the win notice.
			NativeExpressAdLoader.getAdViews(loader).put(request.getRequestId(), adView);
			if (adView != null) {
				String URL_APK_BY_AD_STAT = adView.getApkInfoUrl();
				logMessage = StringBuilderHelper.appendLabeledTextAndBuild(new byte[] { }, 191, new StringBuilder(),
					URL_APK_BY_AD_STAT);
				AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[] { }, 123), logMessage);
				AdRequest request;
				StringBuilder builder;
				// The price recorded with the APK info URL depends on the request type. Bidding
				// requests use the view's eCPM, other requests use the request's fallback eCPM,
				// and the StringBuilder turns either number into text.
				if (this.request.isBidding()) {
					request = this.request;
					builder = new StringBuilder();
					builder.append(adView.getECPM());
				} else {
					request = this.request;
					builder = new StringBuilder();
					builder.append(this.request.getFallbackEcpm());
				}

				builder.append("");
				AdStatReporter.recordEvent(request, URL_APK_BY_AD_STAT, builder.toString());
			}

			assert adView != null;
			// pattern type 2 is a video creative
			if (adView.getBoundData().getAdPatternType() == 2) {
				StringBuilder videoLogBuilder = new StringBuilder()
						.append(Base64Decryptor.decodeString(new byte[] { }, 135));
				logMessage = StringBuilderHelper.appendRequestAndBuild(request, videoLogBuilder);
				AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 110), logMessage);
				// Video creatives are preloaded and given a VideoStateListener before render, so
				// video errors reach this request.
				adView.preloadVideo();
				adView.setMediaListener(new VideoStateListener(this));
			}

			// The render result arrives later, in onRenderSuccess or onRenderFail.
			adView.render();
		} else {
			AppLog2.logDebug(Base64Decryptor.decodeString(new byte[] { }, 32),
				Base64Decryptor.decodeString(new byte[] { }, 141));
			// An empty list is reported with an empty error code.
			request.notifyError("", Base64Decryptor.decodeString(new byte[] { }, 86));
		}
	}

	@Override
	public void onNoAD(AdError error) {
		AppLog2
			.logDebug2(StringDecoder.decryptString(new byte[] { }, 205), StringDecoder.decryptString(new byte[] { }, 232));
		// The SDK's numeric error code is passed on as a string, together with its message.
		request.notifyError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
	}

	@Override
	public void onRenderFail(NativeExpressADView view) {
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 49),
			StringDecoder.decryptString(new byte[] { }, 212));
		request.notifyError("", StringDecoder.decryptString(new byte[] { }, 201));
	}

	@Override
	public void onRenderSuccess(NativeExpressADView adView) {
		String messageHead = Base64Decryptor.decodeString(new byte[] { }, 30);
		messageHead = messageHead + adView.getHeight();
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 243), messageHead);
		AdData adData = this.nativeAd;
		if (adData != null) {
			if (adView.getChildCount() > 0) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getChildAt(0).getLayoutParams();
				int width = layoutParams.width;
				int height = layoutParams.height;
				String messageTag;
				String messageBody;
				// Only positive sizes are used. MATCH_PARENT and WRAP_CONTENT are negative, so
				// they skip the extras and take the other log branch. For example, a width of 300
				// with margins of 10 and 10 becomes 320 before DensityUtil.convertSize.
				if (width > 0 && height > 0) {
					width += layoutParams.leftMargin + layoutParams.rightMargin;
					height += layoutParams.topMargin + layoutParams.bottomMargin;
					HashMap<String, String> extras = adData.getRequest().getExtras();
					// The converted width and height are written into the request's extras, but
					// only when that map exists.
					if (extras != null) {
						String adWidth = String.valueOf(DensityUtil.convertSize(SdkManager.getSharedInstance().getApplication(), width));
						extras.put(StringDecoder.decryptString(new byte[] { }, 214), adWidth);
						adWidth = String.valueOf(DensityUtil.convertSize(SdkManager.getSharedInstance().getApplication(), height));
						extras.put(Base64Decryptor.decodeString(new byte[] { }, 239), adWidth);
					}

					StringBuilder builder = new StringBuilder();
					StringBuilderHelper.appendLabeledValue(new byte[] { }, 129, builder, width);
					messageBody = StringBuilderHelper.appendLabeledAndBuild(new byte[] { }, 235, builder, height);
					messageTag = StringDecoder.decryptString(new byte[] { }, 108);
				} else {
					StringBuilder builder = new StringBuilder();
					StringBuilderHelper.appendLabeledNumber(new byte[] { }, 130, builder, width);
					messageBody = StringBuilderHelper.appendLabeledAndBuild(new byte[] { }, 252, builder, height);
					messageTag = StringDecoder.decryptString(new byte[] { }, 83);
				}
				AppLog2.logDebug2(messageTag, messageBody);
			} else {
				AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 121),
					Base64Decryptor.decodeString(new byte[] { }, 240));
			}
		} else {
			AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 54),
				Base64Decryptor.decodeString(new byte[] { }, 71));
			// Without a NativeAd nothing is wired, and the request fails with the same message
			// that onRenderFail uses.
			request.notifyError("", StringDecoder.decryptString(new byte[] { }, 201));
			return;
		}

		// ViewRegistrar does its work once the app registers the NativeAd in a parent: it sends
		// the win notice, releases the stored view and captures the container width.
		nativeAd.setMediaView(adView);
		nativeAd.setRegisterListener(new ViewRegistrar(this, adView));
		request.setCloseCallback(new AdRequest.NativeCloseCallback() {
			@Override
			public void nativeClose() {
				// Closing from the request side destroys this SDK view.
				adView.destroy();
				AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 214),
					StringDecoder.decryptString(new byte[] { }, 129));
			}
		});
		if (request.isBidding()) {
			request.setWinLossHandler(new AdWinLossHandler(this, adView));
			// An eCPM of -1 counts as no usable bid and fails the request. Any other value is
			// reported, and the request keeps the AdWinLossHandler installed above for the
			// outcome.
			if (adView.getECPM() == -1) {
				request.notifyError("", Base64Decryptor.decodeString(new byte[] { }, 238));
			} else {
				request.reportEcpm(adView.getECPM());
			}
		} else {
			// Non-bidding requests are shown as soon as rendering succeeds.
			request.showAd(nativeAd);
		}
	}
}
