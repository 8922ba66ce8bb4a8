/*
 * Shows a modal second-confirmation dialog for an ad click. show() stores the click params and
 * activity directly in fields and adds the fragment through the activity's fragment manager.
 * Creating the dialog notifies SecondConfirmManager and reports action 229, and dismissing it
 * notifies the manager again. The content is a SecondConfirmView. Touches outside the dialog and
 * the back key cannot close it, so the user has to choose one of its buttons.
 */
package com.kwad.components.core.secondconfirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.click.handler.AdClickHandler.AdClickParams;
import com.kwad.components.core.proxy.BaseDialogFragment;
import com.kwad.sdk.core.adlog.AdLogReporter;

public final class SecondConfirmDialog extends BaseDialogFragment {

    private AdClickParams mDialogData;
    private Activity mActivity;

    public static void show(Activity activity, AdClickParams clickParams) {
        // A null activity or null click params is ignored silently and no dialog is shown.
        if (activity == null || clickParams == null) {
            return;
        }
        SecondConfirmDialog secondConfirmPresenter = new SecondConfirmDialog();
        secondConfirmPresenter.mDialogData = clickParams;
        secondConfirmPresenter.mActivity = activity;
        secondConfirmPresenter.show(activity.getFragmentManager(), StringDecoder.decryptString(new byte[]{}, 189));
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The manager is told the dialog is showing before it is built, and onDismiss sends the
        // matching dismiss call.
        SecondConfirmManager.getInstance().onDialogShow();
        AdLogReporter.reportAction(mDialogData.getAdTemplate(), 229, null);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        SecondConfirmManager.getInstance().onDialogDismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The transparent window background leaves only what SecondConfirmView draws visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed here, and every other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The view gets the same activity, dialog and click params that show() stored.
        return new SecondConfirmView(mActivity, this, mDialogData);
    }
}
