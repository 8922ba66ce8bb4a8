/*
 * Builds a RewardDialog whose title, message, buttons and background are chosen by the ad model's
 * type id: 0, 1 or 3. Confirm and cancel each close the dialog and then notify the callback. The
 * dialog is shown and success is reported even when no branch configured it. bindDialogContent
 * also sets the description field, which getDescription returns. That means getDescription reads a
 * value that only show fills in.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;
import com.bytedance.sdk.openadsdk.core.config.AdOrderConfig;
import com.bytedance.sdk.openadsdk.core.config.AdConfig4;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.util.AdTypeChecker;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResUtils;

import app.crypto.Base64Decryptor;

public class ShowRewardDialog extends RewardStrategy {

    private RewardDialog dialog = null;
    /**
     * Stays null until a supported type 0, 1 or 3 ad reaches bindDialogContent; other types keep
     * any earlier value.
     */
    private String description;

    public ShowRewardDialog(Activity activity, AdModel adModel) {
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
        final RewardDialog rewardDialog = new RewardDialog(activity);
        dialog = rewardDialog;
        // Passes the inherited canSkip flag so the type 0 branch can choose its skip text.
        bindDialogContent(rewardDialog, canSkip);
        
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
        return new ShowResult(true, 0, "", dialog);
    }

    @Override
    public String getDescription() {
        return description;
    }

    // Chooses the dialog text and styling by ad type; other types leave the dialog untouched
    private void bindDialogContent(RewardDialog rewardDialog, boolean canSkip) {
        // An unsupported model returns here with nothing set, and show still displays the bare
        // dialog.
        if (!AdTypeChecker.isSupported(adModel)) return;

        final int adType = adModel.getAdTypeId();
        // The order flag steers two branches: a value of 1 picks the skip text in type 0, and a
        // value of 0 picks the fixed text in type 1.
        int allowSkip = AdOrderConfig.getFlag(adModel);

        switch (adType) {
            case 0: {
                // The skip text is used if the flag is 1 or canSkip holds; otherwise the text
                // depends on whether the inherited isVideoAd is set. In every branch, description
                // is assigned before getDialogMessage is called.
                if (allowSkip == 1 || canSkip) {
                    description = Base64Decryptor.decodeString(new byte[]{}, 5);
                } else {
                    description = isVideoAd
                            ? Base64Decryptor.decodeString(new byte[]{}, 81)
                            : StringDecoder.decryptString(new byte[]{}, 239);
                }
                String positive = Base64Decryptor.decodeString(new byte[]{}, 240);
                String negative = StringDecoder.decryptString(new byte[]{}, 101);
                rewardDialog.setTitle(ColorUtils.getString(activity,
                                StringDecoder.decryptString(new byte[]{}, 70)))
                        .setMessage(getDialogMessage())
                        .setPositiveText(positive)
                        .setNegativeText(negative);
                rewardDialog.setBackground(ResUtils.getButtonBackground(activity));
                break;
            }
            case 1: {
                boolean isOne = AdConfig4.isTypeOne(adModel);
                // The fixed text is used only when the flag is 0 and the model is not type one.
                // Otherwise the template is formatted with the amount; for example, flag 1 with
                // amount 20 formats the template with 20.
                if (allowSkip == 0 && !isOne) {
                    description = Base64Decryptor.decodeString(new byte[]{}, 255);
                } else {
                    description = String.format(
                            StringDecoder.decryptString(new byte[]{}, 246), rewardAmount);
                }
                String positive = StringDecoder.decryptString(new byte[]{}, 126);
                String negative = StringDecoder.decryptString(new byte[]{}, 92);
                // A type-one model gets a note and the shared layout from bindDialogButtons. Other
                // models get their own title, a parsed background color and the button background.
                if (isOne) {
                    rewardDialog.setNoteText(StringDecoder.decryptString(new byte[]{}, 161));
                    bindDialogButtons(rewardDialog, getDialogMessage(), positive, negative);
                } else {
                    rewardDialog.setTitle(ColorUtils.getString(activity,
                                    StringDecoder.decryptString(new byte[]{}, 31)))
                            .setBackgroundColor(
                                    Color.parseColor(StringDecoder.decryptString(new byte[]{}, 169)))
                            .setMessage(getDialogMessage())
                            .setPositiveText(positive)
                            .setNegativeText(negative);
                    rewardDialog.setBackground(ResUtils.getButtonBackground(activity));
                }
                break;
            }
            case 3: {
                String positive = StringDecoder.decryptString(new byte[]{}, 176);
                String negative = Base64Decryptor.decodeString(new byte[]{}, 25);
                description = StringDecoder.decryptString(new byte[]{}, 251);
                // The fixed text set just above stays only when activity is null. A missing intent
                // or a missing extra gives a duration of 0, so the template is then formatted with
                // 0.
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    int rewardDuration = 0;
                    if (intent != null) {
                        rewardDuration = intent.getIntExtra(
                                StringDecoder.decryptString(new byte[]{}, 183), 0);
                    }
                    String template = Base64Decryptor.decodeString(new byte[]{}, 127);
                    description = String.format(template, rewardDuration);
                }
                bindDialogButtons(rewardDialog, getDialogMessage(), positive, negative);
                rewardDialog.setBackgroundColor(
                        Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 223)));
                break;
            }
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Layout shared by type 1 models that are type one and by type 3: a fixed title, the given
     * message and button texts, and the confirm background. Both the dialog and description
     * parameters shadow fields of the same names; description receives the result of
     * getDialogMessage.
     */
    private void bindDialogButtons(
            RewardDialog dialog, String description, String positive, String negative) {
        String title = ColorUtils.getString(activity,
                StringDecoder.decryptString(new byte[]{}, 83));
        dialog.setTitle(title).setMessage(description)
                .setPositiveText(positive).setNegativeText(negative);
        dialog.setBackground(ResUtils.getConfirmBackground(activity));
    }
}
