/*
 * Runs a card-style TK view inside a reward page, driven by the shared adRewardPresenter. onCreate
 * finds the FrameLayout container. onBind registers handlers that answer the script's data
 * request, finish the page on close, and forward video events to the player listener and monitors.
 * A render failure sets tkFailed and hides the container, and onPageShow shows it again only while
 * tkFailed is false. Skip-to-end is relayed on the UI thread with the reported duration scaled by
 * 1000.
 */
package com.kwad.components.ad.reward.presenter.tk;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.model.RewardInfoModel;
import com.kwad.components.ad.reward.monitor.PlayMonitor;
import com.kwad.components.ad.reward.monitor.RenderMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.webview.jshandler.ApkStatusJsHandler;
import com.kwad.components.core.webview.jshandler.VideoEventJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.TkDataHandler;
import com.kwad.components.core.webview.tachikoma.model.BaseResponse;
import com.kwad.components.core.webview.tachikoma.model.TachikomaIntModel;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageState;
import com.kwad.sdk.R;
import com.kwad.sdk.common.display.MemoryUtils;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeRegistrar;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.strings.codec.runtime.StringDecoder;

public class TkCardPresenter extends TkCardBasePresenter {
	private FrameLayout tkContainer;
	/**
	 * Only the constructor and onRenderFail write this. Once set, it stays true, so a failed
	 * render keeps the container hidden for the life of this presenter.
	 */
	private boolean tkFailed;

	public TkCardPresenter() {
		this.tkFailed = false;
	}

	/**
	 * Relies on onCreate having assigned tkContainer before any show or failure callback arrives.
	 */
	private void setContainerVisible(boolean visible) {
		this.tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private TkDataHandler createDataHandler() {
		return new TkDataHandler() {
			@Override
			public final void handleJsCall(String result, @NonNull HandlerCallback callback) {
				super.handleJsCall(result, callback);
				TachikomaIntModel model = new TachikomaIntModel();
                model.value = com.kwad.components.ad.reward.model.RewardInfoModel.getValue();
				callback.onSuccess(model);
			}
		};
	}

	@Override
	public final void onPageShow() {
		super.onPageShow();
		// A failed render must stay hidden even when the page is shown again later.
		if (!this.tkFailed) {
			this.setContainerVisible(true);
		}
	}

	@IdRes
	public int getContainerViewId() {
		return R.id.ksad_js_reward_card;
	}

	public final BackPressHandleResult handleBackPress() {
		// Delegates to the exit dialog when one exists; otherwise it returns NOT_HANDLED so the
		// caller decides what Back does.
		return this.exitDialog == null ? BackPressHandleResult.NOT_HANDLED : this.exitDialog.handleBackPress();
	}

	@Override
	public FrameLayout getTKContainer() {
		return this.tkContainer;
	}

	@Override
	public String getTKReaderScene() {
		return StringDecoder.decryptString(new byte[]{}, 28);
	}

	@Override
	public String getTkTemplateId() {
		return AdRewardChecker.getCardTemplateId(this.adRewardPresenter.mAdTemplate);
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// The view is found through getContainerViewId, which is not final, so a subclass that
		// overrides the id changes which container is used.
		this.tkContainer = (FrameLayout) this.findViewById(this.getContainerViewId());
	}

	@Override
	public final void onBind(ComponentRegistry registry, JsBridgeRegistrar jsBridgeRegistrar) {
		super.onBind(registry, jsBridgeRegistrar);
		registry.registerJsHandler(this.createDataHandler());
		registry.registerJsHandler(new TkCloseHandler(new TkCloseHandler.Callback() {
			@Override
			public final void onTkClose() {
				// A close request from the script finishes the hosting page through
				// RewardInfoModel.
				RewardInfoModel.finishPage(TkCardPresenter.this.adRewardPresenter.mContext);
			}
		}));
		registry.registerJsHandler(new com.kwad.components.core.webview.jshandler.VideoEventJsHandler() {
			@Override
			public final void onPlayError(BaseResponse info) {
				super.onPlayError(info);
				// The reason code arrives as a long but the player listener takes an int, so it is
				// narrowed there. PlayMonitor still receives the full long value.
				long errorReason = info.getErrorReasonCode();
				TkCardPresenter.this.adRewardPresenter.playerListener.onVideoPlayError(info.errorCode, (int) errorReason);
				PlayMonitor.reportPlayError(TkCardPresenter.this.adRewardPresenter.monitorInfo, TkCardPresenter.this.adRewardPresenter.mAdTemplate, TkCardPresenter.this.adRewardPresenter.playCount,
						info.errorCode, errorReason);
				RenderMonitor.reportPlayError(TkCardPresenter.this.adRewardPresenter.monitorInfo, TkCardPresenter.this.mAdTemplate);
			}

			@Override
			public final void onPlayStart(BaseResponse info) {
				super.onPlayStart(info);
				TkCardPresenter.this.adRewardPresenter.playerListener.onVideoPlayStart();
				PlayMonitor.reportPlayStart(TkCardPresenter.this.adRewardPresenter.monitorInfo,
						TkCardPresenter.this.adRewardPresenter.mAdTemplate, TkCardPresenter.this.adRewardPresenter.mPageEnterTime);
			}

			@Override
			public final void onPlayEnd(BaseResponse info) {
				super.onPlayEnd(info);
				TkCardPresenter.this.adRewardPresenter.playerListener.onVideoPlayEnd();
				// After the end, the current play time is reset to -1, overwriting the last
				// position stored by onPlayProgress.
				TkCardPresenter.this.adRewardPresenter.mAdTemplate.setmCurPlayTime(-1L);
				RewardPresenterHelper.handleClickAction(TkCardPresenter.this.adRewardPresenter);
			}

			@Override
			public final void onPlayProgress(BaseResponse info) {
				super.onPlayProgress(info);
				// Progress events carry the current position in their status field, which is
				// stored on the template.
				TkCardPresenter.this.adRewardPresenter.mAdTemplate.setmCurPlayTime(info.status);
			}
		});
	}

	@Override
	public final void onSkipToEnd(final TachikomaPageState pageState) {
		Logger2.d(StringDecoder.decryptString(new byte[]{}, 91),
				StringDecoder.decryptString(new byte[]{}, 163) + pageState.duration);
		// The listener notification and the click action are posted to the UI thread instead of
		// running on the calling thread.
		IoUtils.postOnUiThread(new Task() {
			@Override
			public final void doTask() {
				if (TkCardPresenter.this.adRewardPresenter != null && TkCardPresenter.this.adRewardPresenter.playerListener != null) {
					// The page duration is multiplied by 1000 before it reaches the listener, so
					// for example 15 becomes 15000.
					long duration = pageState.duration * 1000L;
					TkCardPresenter.this.adRewardPresenter.playerListener.onVideoSkipToEnd(duration);
				}
				// Runs whether or not the guarded notification above happened.
				RewardPresenterHelper.handleClickAction(TkCardPresenter.this.adRewardPresenter);
			}
		});
	}

	@Override
	public final void onRenderFail(TKRenderFailReason failReason) {
		super.onRenderFail(failReason);
		RenderMonitor.reportRenderFail(this.mAdTemplate, failReason);
		// The flag is set before hiding, so a later onPageShow cannot make the container visible
		// again.
		this.tkFailed = true;
		this.setContainerVisible(false);
	}

	@Override
	public final void adjustSize(ApkStatusJsHandler.SizeInfo sizeInfo) {
		float density = MemoryUtils.getScreenDensity(this.getContext());
		float screenHeight = MemoryUtils.getScreenHeight(this.getContext());
		// Converts the pixel screen size to density-independent units, rounded to the nearest
		// whole number. For example, 1080 px at density 2.75 gives 392.7, plus 0.5 is 393.2, which
		// truncates to 393.
		sizeInfo.width = (int) (MemoryUtils.getScreenWidth(this.getContext()) / density + 0.5f);
		sizeInfo.height = (int) (screenHeight / density + 0.5f);
	}

	@Override
	public final void onTemplateChanged(AdTemplate template) {
	}

	@Override
	public final boolean isTkSupported() {
		return true;
	}
}
