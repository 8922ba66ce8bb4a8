/*
 * Shows a reward dialog fragment and keeps at most one tracked instance through a static weak
 * reference, so a second show call while one is alive returns null. Both static show paths check
 * that the activity is usable, wire callbacks, show the fragment and record it, while create
 * builds an instance from params. The play duration is stored on the fragment and copied to the
 * controller either at once, if it exists, or later in initController. onDestroy clears the
 * tracked reference, which lets the next show call succeed.
 */
package com.kwad.components.ad.reward.jsbridge.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.core.webview.tachikoma.callback.TachikomaCallback;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogController;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogFragment;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

public final class RewardTachikomaDialog extends TachikomaDialogFragment {
   private AdRewardPresenter mRewardInfo;
   /**
    * Keeps the play duration until a controller exists to receive it.
    */
   private long mPlayDuration;
   /**
    * Static weak reference to the most recently shown dialog, read by isDialogShowing to refuse a
    * second dialog and cleared in onDestroy.
    */
   private static WeakReference<RewardTachikomaDialog> sDialogRef;

   private void applyPlayDuration(long playDuration) {
      this.mPlayDuration = playDuration;
      // The controller may not exist yet; initController() applies the value later.
      TachikomaDialogController controller = this.mDialogController;
      if (controller != null) {
         controller.playDuration = playDuration;
      }
   }

   @Override
   public final TachikomaDialogController createController() {
      // RewardTachikomaJsBridge casts the controller to RewardPageHandler, so this must keep
      // returning that type; it receives mRewardInfo, which only create sets.
      return new RewardPageHandler(this.mRewardInfo);
   }

   @Override
   public final TachikomaDialogPresenter createPresenter() {
      return new RewardTachikomaJsBridge();
   }

   @Override
   public final void initController() {
      super.initController();
      // Runs once the controller exists, so a duration stored before that point is not lost.
      this.mDialogController.playDuration = this.mPlayDuration;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.mRewardInfo = null;
      // Clearing the static reference lets the next show call pass the isDialogShowing check.
      sDialogRef = null;
   }

   @Nullable
   public static RewardTachikomaDialog show(RewardTachikomaDialog dialog, Activity activity, long playDuration, TachikomaCallback tachikomaComponents, TachikomaDialogFragment.DialogCallback listener) {
      if (activity != null && !activity.isFinishing()) {
         if (isDialogShowing()) {
            return null;
         } else {
            dialog.mTachikomaCallback = tachikomaComponents;
            dialog.mDialogCallback = listener;
            dialog.show(activity.getFragmentManager(), Base64Decryptor.decodeString(new byte[]{}, 173));
            if (playDuration > 0L) {
                dialog.applyPlayDuration(playDuration);
            }

            sDialogRef = new WeakReference(dialog);
            return dialog;
         }
      } else {
         return null;
      }
   }

   @Nullable
   public static RewardTachikomaDialog showWithListener(AdRewardPresenter rewardInfo, Activity activity, long playDuration, DialogInterface.OnDismissListener listener, TachikomaCallback tachikomaComponents) {
      if (activity != null && !activity.isFinishing()) {
         if (isDialogShowing()) {
            return null;
         } else {
            TachikomaDialogFragment.Params params = new TachikomaDialogFragment.Params();
            params.setAdResultData(rewardInfo.mAdResultData);
            params.setTemplateId(AdRewardChecker.getDialogTemplateId(rewardInfo.mAdTemplate));
            RewardTachikomaDialog dialog = create(rewardInfo, params);
            dialog.mTachikomaCallback = tachikomaComponents;
            dialog.setDismissListener(listener);
            dialog.applyPlayDuration(playDuration);
            dialog.show(activity.getFragmentManager(), StringDecoder.decryptString(new byte[]{}, 25));
            sDialogRef = new WeakReference(dialog);
            return dialog;
         }
      } else {
         return null;
      }
   }

   /**
    * Besides copying params into fields, the template id is also placed in the arguments bundle.
    */
   public static RewardTachikomaDialog create(AdRewardPresenter rewardInfo, TachikomaDialogFragment.Params params) {
      RewardTachikomaDialog dialog = new RewardTachikomaDialog();
      dialog.mRewardInfo = rewardInfo;
      dialog.mAdResultData = params.getAdResultData();
      dialog.mTemplateId = params.getTemplateId();
      dialog.mDialogConfig = params.getDialogConfig();
      dialog.mExtraOptions = params.getExtraOptions();
      Bundle arguments = new Bundle();
      arguments.putString(Base64Decryptor.decodeString(new byte[]{}, 88), params.getTemplateId());
      dialog.setArguments(arguments);
      return dialog;
   }

   private static boolean isDialogShowing() {
      WeakReference<RewardTachikomaDialog> dialogRef = sDialogRef;
      // False when nothing was shown yet, after onDestroy, or once the dialog has been garbage
      // collected.
      return dialogRef != null && dialogRef.get() != null;
   }
}
