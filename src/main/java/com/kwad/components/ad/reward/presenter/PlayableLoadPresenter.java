/*
 * Connects a playable ad's web bridge to the shared reward presenter and reports its loading to
 * the reward monitor. On bind it takes the bridge from the shared presenter, initialises it with
 * the ad template, root container and download helper, starts loading, and attaches click and page
 * callbacks that report elapsed time since the load started. It also registers a listener with the
 * PlayableManager singleton, which either shows the playable and pauses the main video or falls
 * back. Unbind releases the bridge and unregisters that listener.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.PlayableManager;
import com.kwad.components.ad.reward.listener.PlayableCallback;
import com.kwad.components.ad.reward.listener.PlayableStateAdapter;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.page.DownloadLandPageActivity;
import com.kwad.components.core.playable.PlayableBridge;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.ClickJsHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;

import app.crypto.Base64Decryptor;

public final class PlayableLoadPresenter extends BasePresenter {

	private PlayableBridge playableBridge;
	/**
	 * Most recent source delivered to the listener; sendSource(null) resends it. Stays null until
	 * the first selection arrives.
	 */
	private PlayableSource lastSource;

	@Override
	public void onBind() {
		super.onBind();

		playableBridge = adRewardPresenter.playableBridge;
		// Without a bridge nothing is initialised or registered, and onUnbind makes the same
		// check, so it skips release and unregistering too.
		if (playableBridge == null) {
			return;
		}
		// The bridge is initialised before load and before any callbacks are attached to it.
		playableBridge.init(adRewardPresenter.mAdTemplate, adRewardPresenter.mRootContainer, adRewardPresenter.mApkDownloadHelper);

		RewardMonitor.report(adRewardPresenter.monitorSession, StringDecoder.decode(new byte[]{}, 159));
		AdInfo adInfo = AdTemplateHelper.getAdInfo(adRewardPresenter.mAdTemplate);
		RewardMonitor.report(adRewardPresenter.mAdTemplate,
				adRewardPresenter.monitorSession, Base64Decryptor.decrypt(new byte[]{}, 251), AdInfoHelper.getPlayableUrl(adInfo));

		playableBridge.load();
		playableBridge.setClickCallback(new ClickJsHandler.Callback() {
			@Override
			public void onResult(ClickJsHandler.JsResultModel result) {
				// Only failed click results are reported; a success returns without reporting.
				if (result.isSuccess()) {
					return;
				}
				AdInfo adInfo = AdTemplateHelper.getAdInfo(adRewardPresenter.mAdTemplate);
				long loadTime = adRewardPresenter.playableBridge.getLoadTime();
				// A load time of -1 means none was recorded, and subtracting it would report a
				// bogus duration such as the current time plus one.
				if (loadTime == -1) {
					return;
				}
				// The elapsed time is now minus the load start in milliseconds: a load started at
				// 10000 with a result at 12500 reports 2500.
				RewardMonitor.report(
						adRewardPresenter.mAdTemplate,
						adRewardPresenter.monitorSession,
						StringDecoder.decode(new byte[]{}, 136),
						AdInfoHelper.getPlayableUrl(adInfo),
						System.currentTimeMillis() - loadTime,
						3);
			}
		});
		playableBridge.setWebViewListener(new KsAdWebView.WebViewListener() {
			@Override
			public void onPageStart() {
				// not used
			}

			@Override
			public void onPageFinished() {
				AdInfo adInfo = AdTemplateHelper.getAdInfo(adRewardPresenter.mAdTemplate);
				long loadTime = adRewardPresenter.playableBridge.getLoadTime();
				if (loadTime == -1) {
					return;
				}
				// A finished page reports its elapsed time with the session and URL only, without
				// the template or the trailing numeric argument that the failure reports pass.
				RewardMonitor.report(
						adRewardPresenter.monitorSession,
						Base64Decryptor.decrypt(new byte[]{}, 214),
						AdInfoHelper.getPlayableUrl(adInfo),
						System.currentTimeMillis() - loadTime);
			}

			@Override
			public void onReceivedHttpError(int errorCode, String description, String failingUrl) {
				RewardMonitor.report(
						adRewardPresenter.mAdTemplate,
						adRewardPresenter.monitorSession,
						StringDecoder.decode(new byte[]{}, 15),
						AdInfoHelper.getPlayableUrl(AdTemplateHelper.getAdInfo(adRewardPresenter.mAdTemplate)),
						System.currentTimeMillis() - adRewardPresenter.playableBridge.getLoadTime(),
						2);
			}
		});
		// The listener is registered last, after the bridge field has been set and loading has
		// started.
		PlayableManager.getInstance().registerListener(playableListener);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The playable web view starts invisible, and nothing in this class makes it visible
		// again.
		KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_playable_webview);
		webView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onUnbind() {
		super.onUnbind();
		if (playableBridge == null) {
			return;
		}
		playableBridge.release();
		playableBridge.pause();
		PlayableManager.getInstance().unregisterListener(playableListener);
	}

	/**
	 * A null argument resends the last selected source, which is itself null if no selection has
	 * happened yet. The call does nothing without a bridge.
	 */
	public void sendSource(@Nullable PlayableSource source) {
		if (playableBridge != null) {
			if (source != null) {
				playableBridge.sendSource(source);
			} else {
				playableBridge.sendSource(lastSource);
			}
		}
	}

	public void pausePlayable() {
		if (playableBridge != null) {
			playableBridge.pause();
		}
	}

	private final PlayableStateListener playableListener = new PlayableStateAdapter() {
		@Override
		public void onSourceSelected(PlayableSource source, @Nullable PlayableCallback callback) {
			// The source is stored before branching, so a later sendSource(null) can replay it
			// even when the playable was not open.
			lastSource = source;
			// When the playable is open, the source is forwarded and recorded on the shared
			// presenter, which is marked as paused. The main video is paused and the source is
			// broadcast through PlayableManager.
			if (isPlayableShowing()) {
				playableBridge.sendSource(source);
				if (adRewardPresenter != null) {
					adRewardPresenter.setPlayableSource(source);
					adRewardPresenter.setPlayablePaused(true);
					if (adRewardPresenter.playControl.hasPlayer()) {
						adRewardPresenter.playControl.getPlayer().pause();
					}
				}
				PlayableManager.getInstance().notifySource(source);
			} else {
				// When the playable is not open, it is paused. A given callback falls back;
				// without one, a primary-interaction ad opens the download landing page instead.
				if (playableBridge != null) {
					playableBridge.pause();
				}
				if (callback != null) {
					callback.onFallback();
					Logger2.d(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 145));
				} else if (AdInfoHelper.isPrimaryInteraction(AdTemplateHelper.getAdInfo(adRewardPresenter.mAdTemplate))) {
					DownloadLandPageActivity.launch(getActivity(), adRewardPresenter.mAdTemplate, true);
				}
			}
		}

		@Override
		public void onSourceCleared() {
			// This reverses a selection: it pauses the playable, clears the recorded source and
			// resumes the main video player.
			playableBridge.pause();
			if (adRewardPresenter != null) {
				adRewardPresenter.setPlayableSource((PlayableSource) null);
				if (adRewardPresenter.playControl.hasPlayer()) {
					adRewardPresenter.playControl.getPlayer().resume();
				}
			}
		}

		private boolean isPlayableShowing() {
			if (playableBridge == null) {
				return false;
			}
			return playableBridge.opened();
		}
	};
}
