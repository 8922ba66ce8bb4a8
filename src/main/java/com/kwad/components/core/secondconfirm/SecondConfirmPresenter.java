/*
 * Fills the confirmation message and handles its two buttons. onCreate looks up the content,
 * confirm and cancel text views. refreshContent sets the message by confirm type and registers
 * this class as the buttons' listener. Clicking either button marks the click params handled and
 * closes the dialog; confirm then runs the ad click and reports 230, while cancel reports 231.
 */
package com.kwad.components.core.secondconfirm;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.click.handler.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.commons.utils.MemoryUtils;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;

public final class SecondConfirmPresenter extends SecondConfirmBase implements View.OnClickListener {
    private TextView contentView;
    private TextView ensureView;
    private TextView cancelView;

    @Override
    @SuppressLint("")
    public final void refreshContent() {
        super.refreshContent();
        // Type 1 appends the app name to a fixed prefix, type 2 shows fixed text, and any other
        // type leaves the text unchanged.
        if (mDialog.mDialogData.getConfirmType() == 1) {
            String appName = AdInfoHelper.getRealAppNameOrDefault(mAdInfo);
            contentView.setText(StringDecoder.decryptString(new byte[]{}, 235) + appName);
        } else if (mDialog.mDialogData.getConfirmType() == 2) {
            contentView.setText(StringDecoder.decryptString(new byte[]{}, 26));
        }

        // This uses the views found in onCreate, so refreshContent depends on onCreate having run
        // first.
        MemoryUtils.setClickListeners(this, ensureView, cancelView);
    }

    @Override
    public final void onClick(View v) {
        // The handled flag and the dismiss come before the branch, so a click on either button
        // closes the dialog and marks the click handled.
        mDialog.mDialogData.setHandled(true);
        mDialog.mDialogWindow.dismiss();
        if (v == ensureView) {
            AdClickHandler.handleClick(mDialog.mDialogData);
            AdLogReporter.report(mDialog.mDialogData.getAdTemplate(), 230);
        } else if (v == cancelView) {
            AdLogReporter.report(mDialog.mDialogData.getAdTemplate(), 231);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        contentView = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
        ensureView = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
        cancelView = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
    }
}
