/*
 * Shows a reward prompt as a RewardDialog, but only when the inherited showRewardHint does not
 * already succeed. Pause, resume, dismiss and the showing check are passed on to that dialog. The
 * dialog field stays null until the fallback builds one, so those calls do nothing before then.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.dialog.prompt;

import android.app.Activity;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.openadsdk.core.config.AdExtInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResUtils;

public class DialogRewardHint extends AdLoader {
    private RewardDialog dialog = null;
    
    public DialogRewardHint(Activity activity, AdModel adModel) {
        super(activity, adModel);
    }
    
    @Override
    public void hideWidget() {
        if (dialog != null) {
            dialog.pause();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void resumeWidget() {
        if (dialog != null) {
            dialog.resume();
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public ShowResult showRewardHint(RewardCallback callback) {
        // The superclass result wins: a successful result is returned unchanged and no dialog is
        // created.
        ShowResult result = super.showRewardHint(callback);
        if (result.isSuccess()) {
            return result;
        }
        
        // The listener captures this local reference, so onClose dismisses this exact dialog even
        // if a later call replaces the field.
        RewardDialog newDialog = new RewardDialog(activity);
        dialog = newDialog;
        // The title comes from describe(), and the detail text is built from the inherited
        // rewardInfo, templateId and nameTag fields.
        dialog.setAccentColor(ColorUtils.getColor(activity, StringDecoder.decryptString(new byte[]{}, 58)))
                .setTitleText(describe()).setDetailText(AdExtInfo.buildText(rewardInfo, templateId, nameTag))
                .setButtonText(StringDecoder.decryptString(new byte[]{}, 254));
        dialog.setStyle(ResUtils.getDialogStyle(activity));
        dialog.setDialogListener(new RewardDialog.DialogListener() {
            @Override
            public void onContinue() {
                if (callback != null) {
                    callback.onContinue();
                }
            }

            @Override
            public void onClose() {
                newDialog.dismiss();
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        dialog.show();
        
        // Reports success with code 0 and an empty message, and hands the caller the live dialog.
        return new ShowResult(true, 0, "", dialog);
    }

    @Override
    public String describe() {
        return StringDecoder.decryptString(new byte[]{}, 207);
    }
}
