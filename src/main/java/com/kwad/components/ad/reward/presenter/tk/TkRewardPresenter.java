/*
 * Hosts the main TK reward view and ties it to the shared adRewardPresenter. onBind registers
 * handlers for reward status, screen-flag queries, page close, data requests and a playable-button
 * check. The presenter also listens for preloaded ads and for changes in playable state,
 * registering both listeners in onPageShow and removing them in onUnbind. tkFailed is set by
 * onRenderFail, keeps the container hidden, and is mirrored into adRewardPresenter.tkEnabled.
 * Preloaded items are cached for card clicks and sent to the exit dialog with the current template
 * first.
 */
package com.kwad.components.ad.reward.presenter.tk;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.PlayableManager;
import com.kwad.components.ad.reward.jsbridge.PlayableCallback;
import com.kwad.components.ad.reward.jsbridge.PlayableListHandler;
import com.kwad.components.ad.reward.listener.PlayableResult;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.model.RewardInfoModel;
import com.kwad.components.ad.reward.monitor.RenderMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.components.ad.reward.status.StatusCallback;
import com.kwad.components.ad.reward.status.StatusJsHandler;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.preload.PreloadItem;
import com.kwad.components.core.preload.PreloadListener;
import com.kwad.components.core.webview.jshandler.JsCallback;
import com.kwad.components.core.webview.jshandler.PlayableButtonJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkScreenHandler;
import com.kwad.components.core.webview.tachikoma.TkDataHandler;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.listener.TkInfoRequestListener;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaIntModel;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageState;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeRegistrar;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jshandler.model.CardData;
import com.kwad.sdk.function.ValueConsumer;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;
import strguard.runtime.logging.util.StringDecoderLog;

public class TkRewardPresenter extends TkRewardBasePresenter implements PlayableStateListener, PreloadListener {
	/**
	 * Assigned in onCreate from findViewById. Most uses in this class check it for null before
	 * touching it.
	 */
	public FrameLayout tkContainer;
	private boolean tkFailed;
	/**
	 * Holds the last non-empty list passed to onLoaded, and onCardClick searches it by creative
	 * id. It is null until the first load.
	 */
	private List<PreloadItem> adComponents;
	/**
	 * Created in onBind. pageListener skips the push while this is still null.
	 */
	private TkScreenHandler tkScreenHandler;
	/**
	 * Fires when the reward presenter asks for info and pushes the current tkFlag to the script
	 * through the screen handler.
	 */
	private final TkInfoRequestListener pageListener;

	public TkRewardPresenter() {
		this.tkFailed = false;
		this.pageListener = new TkInfoRequestListener() {
			@Override
			public final void onInfoRequest() {
				if (TkRewardPresenter.this.tkScreenHandler != null) {
					TachikomaInfo info = new TachikomaInfo();
					// Uses the same mapping as createScreenHandler: true becomes 1 and false
					// becomes 0.
					info.flag = !TkRewardPresenter.this.adRewardPresenter.tkFlag ? 0 : 1;
					TkRewardPresenter.this.tkScreenHandler.notifyInfoChanged(info);
				}
			}
		};
	}

	private void setContainerVisibleFlag(boolean visible) {
		String TAG = StringDecoder.decryptString(new byte[]{}, 33);
		StringDecoderLog.logBoolean(
				new StringBuilder(StringDecoder.decryptString(new byte[]{}, 106)),
				visible, TAG);
		// Skips the change when no container view was found.
		if (this.tkContainer != null) {
			this.tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	private TkDataHandler createDataHandler() {
		return new TkDataHandler() {
			@Override
			public final void handleJsCall(String result, @NonNull HandlerCallback callback) {
				super.handleJsCall(result, callback);
				TachikomaIntModel model = new TachikomaIntModel();
                model.value = RewardInfoModel.getValue();
				callback.onSuccess(model);
			}
		};
	}

	private TkScreenHandler createScreenHandler() {
		return new TkScreenHandler() {
			@Override
			public final void handleJsCall(String result, @NonNull HandlerCallback callback) {
				super.handleJsCall(result, callback);
				TachikomaInfo info = new TachikomaInfo();
				// Answers a request from the script with the current flag. pageListener covers the
				// opposite direction by pushing the flag when the presenter asks.
				info.flag = TkRewardPresenter.this.adRewardPresenter.tkFlag ? 1 : 0;
				callback.onSuccess(info);
			}
		};
	}

	@Override
	public final void onPageShow() {
		super.onPageShow();

		if (!this.tkFailed) {
            this.setContainerVisibleFlag(true);
        }

		// Copies the failure state to the shared presenter each time the page shows, so it knows
		// whether the TK view is usable.
		this.adRewardPresenter.tkEnabled = !this.tkFailed;
		// Both listeners added here are removed again in onUnbind.
		this.adRewardPresenter.addPreloadListener((PreloadListener) this);
		PlayableManager.getInstance().addPlayableStateListener(this);
	}

	@Override
	public final void onRenderReady() {
		// Only a render that has not failed makes the container visible.
		if (!this.tkFailed && this.tkContainer != null) {
			this.tkContainer.setVisibility(View.VISIBLE);
		}
	}

	@IdRes
	public int getContainerViewId() {
		return R.id.ksad_js_reward_card;
	}

	public final BackPressHandleResult handleBackPress() {
		return this.exitDialog == null ? BackPressHandleResult.NOT_HANDLED : this.exitDialog.handleBackPress();
	}

	@Override
	public FrameLayout getTKContainer() {
		return this.tkContainer;
	}

	@Override
	public String getTKReaderScene() {
		return StringDecoder.decryptString(new byte[]{}, 91);
	}

	@Override
	public String getTkTemplateId() {
		return AdRewardChecker.getRewardTemplateId(this.adRewardPresenter.mAdTemplate);
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		this.tkContainer = (FrameLayout) this.findViewById(this.getContainerViewId());
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		this.adRewardPresenter.removePreloadListener((PreloadListener) this);
		PlayableManager.getInstance().removePlayableStateListener(this);
	}

	@Override
	public final void onCardClick(@Nullable CardData cardData) {
		// A null card, or one whose creative id and ad style appear in the proceed template list,
		// is reported as a reward card click.
		if (cardData == null || AdInfoHelper2.containsTemplate(this.adRewardPresenter.mAdResultData.getProceedTemplateList(), cardData.creativeId,
                cardData.adStyle)) {
			this.adRewardPresenter.playerListener.onRewardCardClicked();
			return;
		}

		// A card with no template of its own, or with hasBackground set, switches playback to the
		// preloaded item with the same creative id. If no item matches, nothing happens.
		if (cardData.adTemplate == null || cardData.hasBackground) {
            PreloadItem preloadItem = AdRewardPresenter.findPreloadItem(this.adComponents, cardData.creativeId);
            if (preloadItem != null) {
                this.adRewardPresenter.playPreloadItem(preloadItem);
            }
            return;
		}

        // Every other card, meaning one that carries a template and has no background, is reported
        // as a reward card click.
        this.adRewardPresenter.playerListener.onRewardCardClicked();
    }

	@Override
	public final void onLoaded(@Nullable List<PreloadItem> items) {
		// Returns early on a null or empty list or a missing exit dialog, so adComponents keeps
		// any earlier list in those cases.
		if (items == null || items.size() == 0 || this.exitDialog == null) {
			return;
		}

        this.adComponents = items;
        // The current template comes first, so two preloaded items produce a three-entry list.
        List<AdTemplate> templateList = buildTemplateList(items, this.adRewardPresenter.mAdTemplate);
        JsBridgeRegistrar registrar = this.exitDialog.getJsBridgeRegistrar();
        if (registrar != null) {
            registrar.setAdTemplateList(templateList);
        }

        // The dialog's list handler is preferred when present. Without it, the dialog updates its
        // list directly.
        PlayableListHandler listHandler = this.exitDialog.getPlayableListHandler();
        if (listHandler != null) {
            listHandler.sendTemplateList(templateList);
        } else {
            this.exitDialog.updateTemplateList(templateList);
        }
	}

	@Override
	public final void onRenderFail(TKRenderFailReason failReason) {
		super.onRenderFail(failReason);
		RenderMonitor.reportRenderFail(this.mAdTemplate, failReason);
		Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 201),
				StringDecoder.decryptString(new byte[]{}, 101));
		this.tkFailed = true;
		// Clears tkEnabled at once instead of waiting for the next onPageShow, which would set it
		// from tkFailed anyway.
		this.adRewardPresenter.tkEnabled = false;
		this.setContainerVisibleFlag(false);
	}

	@Override
	public final void onError(int code, String message) {
	}

	@Override
	public final void onBind(ComponentRegistry registry, JsBridgeRegistrar jsBridgeRegistrar) {
		super.onBind(registry, jsBridgeRegistrar);
		registry.registerJsHandler(new StatusJsHandler(new StatusCallback() {
			@Override
			public final void onStatusChanged(RewardStatus status) {
				Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 145),
						new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 129)).append(status.getStatusCode()).toString());
				// Each status change reported by the script is logged with its code and then
				// passed to handleRewardStatus.
				TkRewardPresenter.this.handleRewardStatus(status);
			}
		}));
		// The handler is stored in a field before the listener is added and before registration,
		// so pageListener can push through it as soon as it is asked.
		this.tkScreenHandler = this.createScreenHandler();
		this.adRewardPresenter.addTkInfoRequestListener(this.pageListener);
		registry.registerJsHandler(this.tkScreenHandler);
		registry.registerJsHandler(new TkCloseHandler(new TkCloseHandler.Callback() {
			@Override
			public final void onTkClose() {
				RewardInfoModel.finishPage(TkRewardPresenter.this.adRewardPresenter.mContext);
			}
		}));
		registry.registerJsHandler(this.createDataHandler());
		registry.registerJsHandler(new PlayableButtonJsHandler(new JsCallback() {
			@Override
			public final void onCall(PlayableButtonJsHandler handler, String action) {
				// Only one action string gets a response; the handler does not answer any other
				// action.
				if (TextUtils.equals(action, StringDecoder.decryptString(new byte[]{}, 81))) {
					// Responds true only when the ad info allows playables, LocalConfig is
					// enabled, and mScreenOrientation equals 0.
					boolean v = AdRewardPresenter.isPlayableAllowed(AdInfoHelper2.getAdInfo(TkRewardPresenter.this.adRewardPresenter.mAdTemplate)) &&
							LocalConfig.isEnabled() &&
							TkRewardPresenter.this.adRewardPresenter.mScreenOrientation == 0;

					handler.respond(v);
				}
			}
		}));
	}

	private static List<AdTemplate> buildTemplateList(List<PreloadItem> items, AdTemplate template) {
		ArrayList<AdTemplate> templates = new ArrayList<>();
		templates.add(template);
		templates.addAll(PreloadItem.toTemplateList(items));
		return templates;
	}

	@Override
	public final void onPlayableStateChanged(PlayableSource source, @Nullable PlayableResult result) {
		// Any playable state change hides a container that is still healthy. A failed container is
		// already hidden by onRenderFail.
		if (!this.tkFailed && this.tkContainer != null) {
			this.tkContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onRequestResult(int result) {
	}

	@Override
	public final void onSkipToEnd(TachikomaPageState pageState) {
		Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 168),
				new StringBuilder(StringDecoder.decryptString(new byte[]{}, 6)).append(pageState.duration).toString());
		if (this.adRewardPresenter != null && this.adRewardPresenter.playerListener != null) {
			// Uses the same scaling as elsewhere: a duration of 15 is passed on as 15000.
			long duration = pageState.duration * 1000L;
			this.adRewardPresenter.playerListener.onVideoSkipToEnd(duration);
		}

		// Runs on the calling thread whether or not the guarded notification happened. Afterwards,
		// every registered playable callback is told it is ready.
		RewardPresenterHelper.handleClickAction(this.adRewardPresenter);
		AdRewardPresenter.forEachListener(this.adRewardPresenter.playableListeners, new ValueConsumer() {
            private void callListener(PlayableCallback callback) {
                callback.onReady();
            }

            @Override
            public final void accept(Object item) {
                callListener((PlayableCallback) item);
            }
        });
	}

	@Override
	public final void onPlayableStop() {
	}

	@Override
	public final void onTemplateChanged(AdTemplate template) {
	}

	@Override
	public final void onWebClose(WebCloseStatus status) {
		super.onWebClose(status);
	}
}
