/*
 * Presents a reward prompt in a RewardDialog that is built anew on each show call. Cancel, confirm
 * and taps on the dialog each close it and then notify the caller's RewardCallback. The newest
 * dialog is kept in a field, which dismiss and isShowing act on. getDescription builds its text
 * from the inherited reward amount.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResUtils;

import app.crypto.Base64Decryptor;
import guard.strings.format.support.FormatPackage;

public class ConfirmRewardDialog extends RewardStrategy {

    /**
     * Null until show runs, so dismiss does nothing and isShowing returns false before then; a
     * later show replaces it, and from then on only the newest dialog is reachable through dismiss
     * and isShowing.
     */
    private RewardDialog dialog = null;

    public ConfirmRewardDialog(Activity activity, AdModel adModel) {
        super(activity, adModel);
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public ShowResult show(RewardCallback rewardCallback) {
        // Stored in the field before the listeners are wired, so dismiss from outside reaches the
        // dialog that is about to be shown.
        final RewardDialog rewardDialog = new RewardDialog(activity);
        dialog = rewardDialog;
        
        rewardDialog.setTitle(
                ColorUtils.getString(activity,
                        Base64Decryptor.decodeString(new byte[]{}, 55)))
                .setMessage(getDialogMessage())
                .setPositiveText(StringDecoder.decryptString(new byte[]{}, 70))
                .setNegativeText(StringDecoder.decryptString(new byte[]{}, 157));

        rewardDialog.setBackground(ResUtils.getDialogBackground(activity));
        // Each handler dismisses first and then notifies, so the callback always runs with the
        // dialog closed; a null callback only closes it.
        rewardDialog.setDialogListener(new RewardDialog.DialogListener() {
            @Override public void onCancel() {
                rewardDialog.dismiss();
                if (rewardCallback != null) rewardCallback.onCancel();
            }

            @Override public void onConfirm() {
                rewardDialog.dismiss();
                if (rewardCallback != null) rewardCallback.onConfirm();
            }
        });
        
        // A tap on the dialog is handled like a button: it closes the dialog and reports onClick.
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                rewardDialog.dismiss();
                if (rewardCallback != null) rewardCallback.onClick();
            }
        });
        
        dialog.show();
        // Always reports success with code 0 and an empty message, and hands back the shown
        // dialog.
        return new ShowResult(true, 0, "", dialog);
    }

    @Override
    public String getDescription() {
        // Text starts with a fixed prefix followed by the reward amount, and the builder is then
        // passed to formatBuilder with its own key.
        StringBuilder sbHead = new StringBuilder(
                Base64Decryptor.decodeString(new byte[]{}, 211)).append(rewardAmount);
        return FormatPackage.formatBuilder(new byte[]{}, 131, sbHead);
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
