/*
 * Gives the base strategy's show the first chance and builds its own confirm/cancel RewardDialog
 * only when that result is not a success. Button events close the dialog before reaching the
 * callback. getDescription picks one of three texts from the reward amount and the inherited
 * showAmount flag.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResUtils;

import app.crypto.Base64Decryptor;
import guard.strings.format.support.FormatPackage;

public class DefaultRewardDialog extends RewardStrategy {

    private RewardDialog dialog = null;

    public DefaultRewardDialog(Activity activity, AdModel adModel) {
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
        // The base strategy goes first; its own dialog is only shown when that one did not succeed
        ShowResult baseResult = super.show(rewardCallback);
        // On success the base result is returned as is and the field is left unchanged, so on a
        // first call it stays null: dismiss and isShowing then ignore whatever the base strategy
        // displayed.
        if (baseResult.isSuccess()) return baseResult;

        final RewardDialog rewardDialog = new RewardDialog(activity);
        dialog = rewardDialog;
        rewardDialog.setTitle(
                        ColorUtils.getString(activity,
                                StringDecoder.decryptString(new byte[]{}, 144)))
                .setMessage(getDialogMessage())
                .setPositiveText(Base64Decryptor.decodeString(new byte[]{}, 243))
                .setNegativeText(Base64Decryptor.decodeString(new byte[]{}, 252));
        // Uses the button background.
        rewardDialog.setBackground(ResUtils.getButtonBackground(activity));
        // Only the two buttons report events here; no click listener is set on the dialog body.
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
        dialog.show();
        // Same fixed success result as the base path would need: code 0, empty message, the shown
        // dialog.
        return new ShowResult(true, 0, "", dialog);
    }

    @Override
    public String getDescription() {
        // Zero or negative amounts count as empty.
        boolean isEmpty = rewardAmount <= 0;
        // Amount 10 with showAmount set gives a prefix plus "10", formatted. Amount 0 with
        // showAmount set gives a fixed text with no amount. With showAmount cleared, the amount is
        // appended whatever its value, so 0 or -1 would appear in the text.
        if (!isEmpty && showAmount) {
            StringBuilder sbTail = new StringBuilder(
                    StringDecoder.decryptString(new byte[]{}, 153)).append(rewardAmount);
            return FormatPackage.formatPlain(new byte[]{}, 183, sbTail);
        } else {
            if (showAmount) {
                return Base64Decryptor.decodeString(new byte[]{}, 91);
            } else {
                StringBuilder sbHead = new StringBuilder(
                        Base64Decryptor.decodeString(new byte[]{}, 184)).append(rewardAmount);
                return FormatPackage.formatPlain(new byte[]{}, 163, sbHead);
            }
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
