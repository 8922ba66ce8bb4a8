/*
 * Shows a small tips pendant above the reward video's action bar and reacts to clicks on it. A
 * click hides the pendant and asks PlayableManager for the PENDANT_CLICK_NOT_AUTO source. The
 * first show and every click are logged with action type 192 and the current play duration. On
 * bind it inflates or finds the tips view and positions it, either from a fixed action-bar height
 * or later, when the action bar reports itself shown. Play end hides the tips, and showTips can
 * start a delayed show animation.
 */
package com.kwad.components.ad.reward.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.PlayableManager;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.listener.PlayEndPageAdapter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarListener;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.widget.ValueAnimatorCompat;

import java.lang.ref.WeakReference;

import runtime.support.logging.text.LogUtil;
import app.crypto.Base64Decryptor;

public final class PlayablePreTipsPresenter extends BasePresenter
		implements View.OnClickListener, ActionBarListener {

	private ViewGroup tipsView;
	private TextView tipsText;
	private ImageView iconView;
	/**
	 * Held weakly so the presenter does not keep the action bar view alive; onShowActionBar sets
	 * it and updateMargins reads it.
	 */
	private WeakReference<View> anchorView;
	private boolean pendantAutoShow;

	/**
	 * Guards the show report so it is sent at most once per presenter instance.
	 */
	private boolean reported = false;

	private float positionRatio;
	/**
	 * Duration in milliseconds shared by every animator in the show set.
	 */
	private static long animDuration = 300;
	private PresenterParent parentPresenter;

	public PlayablePreTipsPresenter(PresenterParent parentPresenter) {
		this.parentPresenter = parentPresenter;
	}

	/**
	 * Runs the tips-view, icon-colour and text animators together for animDuration. The icon
	 * animator exists only when the icon background is a ColorDrawable. It interpolates ARGB from
	 * the tips icon colour to the main colour and writes each frame into that drawable. The text
	 * property runs from 0 to 1.
	 */
	private Animator createShowAnimator() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator tipsAnimator = ObjectAnimator.ofFloat(tipsView, StringDecoder.decode(new byte[]{}, 208),
				getContext().getResources().getDimension(R.dimen.ksad_reward_playable_pre_tips_transx));
		Drawable background = iconView.getBackground();
		ValueAnimator iconAnimator = null;
		if (background instanceof ColorDrawable) {
			final ColorDrawable colorDrawable = (ColorDrawable)background;
			iconAnimator = ValueAnimatorCompat.ofArgb(getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg),
					getContext().getResources().getColor(R.color.ksad_reward_main_color));
			iconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int value = (Integer) animation.getAnimatedValue();
					colorDrawable.setColor(value);
				}
			});
		}
		ObjectAnimator textAnimator = ObjectAnimator.ofFloat(tipsText, Base64Decryptor.decrypt(new byte[]{}, 205), 0, 1);
		set.playTogether(tipsAnimator, iconAnimator, textAnimator);
		set.setDuration(animDuration);
		return set;
	}

	private void initView() {
		if (tipsView == null) {
			return;
		}

		iconView = tipsView.findViewById(R.id.ksad_playabel_pre_tips_icon);
		// The icon background is set to the starting colour of the show animation, which also
		// gives it the ColorDrawable that createShowAnimator looks for.
		iconView.setBackgroundColor(getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg));
		tipsText = tipsView.findViewById(R.id.ksad_playabel_pre_tips_text);
		tipsView.setOnClickListener(this);
	}

	private synchronized void reportTipsShown() {
		if (reported) {
			return;
		}
		AdLogReporter.reportShow(
				adRewardPresenter.mAdTemplate,
				null,
				new AdLogBuilder()
						.setActionType(192)
						.setTimestamp(adRewardPresenter.playControl.getPlayDuration())
		);
		reported = true;
	}

	public void showTips(boolean withAnimator) {
		if (tipsView == null) {
			return;
		}
		// Returning while already visible keeps repeated calls from re-reporting, re-positioning
		// or restarting the animation.
		if (tipsView.getVisibility() == View.VISIBLE) {
			return;
		}
		reportTipsShown();
		if (anchorView != null && anchorView.get() != null) {
			// The margins are recomputed from the anchor's current params only while the action
			// bar view is still reachable.
			updateMargins(anchorView.get().getLayoutParams());
		}
		tipsView.setVisibility(View.VISIBLE);
		if (withAnimator) {
			// The animation starts 2000 ms after the view becomes visible, and a fresh animator
			// set is built at that time.
			tipsView.postDelayed(new Runnable() {
				@Override
				public void run() {
					Animator animator = createShowAnimator();
					animator.start();
				}
			}, 2000);
		}
	}

	@Override
	public void onBind() {
		super.onBind();

		if (tipsView == null) {
			// On the first bind the stub is inflated; if the stub is already gone, the inflated
			// root is looked up by its own id. initView runs only on this first lookup.
			ViewStub viewStub = (ViewStub) findViewById(R.id.ksad_playable_pre_tips_stub);
			if (viewStub != null) {
				tipsView = (ViewGroup) viewStub.inflate();
			} else {
				this.tipsView = (ViewGroup) findViewById(R.id.ksad_playable_pre_tips_root);
			}
			initView();
		}
		if (adRewardPresenter.hasActionBar()) {
			int height = tipsView.getResources().getDimensionPixelSize(R.dimen.ksad_reward_js_actionbar_height);
			// Placeholder params with the action-bar height dimension are plain LayoutParams, so
			// updateMargins sets the bottom margin to that height plus the tips margin dimension.
			updateMargins(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		} else {
			// Without an action bar, the presenter waits for onShowActionBar to supply the real
			// anchor view; onUnbind removes this listener in either case.
			adRewardPresenter.endPageManager.addListener(this);
		}
		adRewardPresenter.addPlayEndListener(mPlayEndPageListener);
	}

	public void hide() {
		if (tipsView == null) {
			return;
		}

		tipsView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (tipsView != null) {
			tipsView.setVisibility(View.GONE);
		}
		PlayableManager.getInstance().setSource(PlayableSource.PENDANT_CLICK_NOT_AUTO);
		AdLogReporter.reportClick(
				adRewardPresenter.mAdTemplate,
				null,
				new AdLogBuilder()
						.setActionType(192)
						.setTimestamp(adRewardPresenter.playControl.getPlayDuration())
		);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		positionRatio = RewardConfig.getPositionRatio();
		pendantAutoShow = !RewardConfig.isPendantDisabled() && RewardConfig.isPendantAutoEnabled();
	}

	@Override
	public void onUnbind() {
		super.onUnbind();

		adRewardPresenter.removePlayEndListener(mPlayEndPageListener);
		adRewardPresenter.endPageManager.removeListener(this);
	}

	@Override
	public void onShowActionBar(RewardActionBarControl.ShowActionBarResult result, View target) {
		// The action bar view is kept so that later showTips calls can re-position the tips
		// against it.
		anchorView = new WeakReference<>(target);
		ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
		String tag = StringDecoder.decode(new byte[]{}, 249);
		LogUtil.log(new StringBuilder(StringDecoder.decode(new byte[]{}, 66))
				.append(result)
				.append(Base64Decryptor.decrypt(new byte[]{}, 223)).append(layoutParams.height)
				.append(StringDecoder.decode(new byte[]{}, 109)), layoutParams.width, tag);
		updateMargins(layoutParams);
	}

	// Places the tips above the view described by the given layout params.
	private void updateMargins(ViewGroup.LayoutParams target) {
		if (target == null) {
			return;
		}
		ViewGroup.LayoutParams layoutParams = tipsView.getLayoutParams();
		if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
			return;
		}
		ViewGroup.MarginLayoutParams marginLayoutParams
				= (ViewGroup.MarginLayoutParams) layoutParams;
		// An anchor as tall as its parent gets a fixed margin from its own dimension rather than a
		// value derived from its height.
		if (target.height == ViewGroup.LayoutParams.MATCH_PARENT) {
			marginLayoutParams.bottomMargin = tipsView.getResources()
					.getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom_without_actionbar);
		} else {
			int distance = tipsView.getResources().getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom);
			if (target instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) target;
				View actionBar = null;
				if (anchorView != null) {
					actionBar = anchorView.get();
				}
				int height = marginLayoutParams2.height;
				// A height of zero or below, such as WRAP_CONTENT, falls back to the anchor view's
				// measured height.
				if (marginLayoutParams2.height <= 0 && actionBar != null) {
					height = actionBar.getHeight();
				}
				// For example, a measured height of 120 px, an anchor bottom margin of 16 and a
				// distance of 24 give a bottom margin of 160.
				marginLayoutParams.bottomMargin = height
						+ marginLayoutParams2.bottomMargin + distance;
			} else {
				marginLayoutParams.bottomMargin = target.height + distance;
			}
		}
		// The mutated params are set again so the new margin is applied to the view.
		tipsView.setLayoutParams(marginLayoutParams);
	}

	/**
	 * The tips are hidden when playback reaches its end.
	 */
	private PlayEndPageListener mPlayEndPageListener = new PlayEndPageAdapter() {
		@Override
		public final void onPlayEnd() {
			hide();
		}
	};
}
