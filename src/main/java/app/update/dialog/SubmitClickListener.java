/*
 * Handles the dismiss control of the update dialog. It reports an analytics event carrying the
 * captured value, cancels download work named by the update URL, and closes only the dialog,
 * leaving the activity running.
 */
package app.update.dialog;

import android.app.Dialog;
import android.view.View;

import app.crypto.Base64Decryptor;
import app.download.worker.WorkDispatcher;
import com.ixdedor.ui.AnalyticsUtils;

import java.util.HashMap;

public class SubmitClickListener implements View.OnClickListener {
    public SubmitClickListener(UpdateDialogRunnable firstParam, int i, Dialog dialog) {
        this.outer = firstParam;
        this.value = i;
        this.val$dialog2 = dialog;
    }

    @Override
    public void onClick(View view) {
        String eventName;
        byte[] bArr;
        HashMap<String, Object> map = new HashMap<>();
        // Forced and optional updates use different event names and map keys, each mapped to the
        // same captured value.
        if (this.outer.updateInfo.isForced()) {
            map.put(Base64Decryptor.decrypt(new byte[0], 67), Integer.valueOf(this.value));
            bArr = new byte[0];
            eventName = Base64Decryptor.decrypt(bArr, 238);
        } else {
            map.put(Base64Decryptor.decrypt(new byte[0], 49), Integer.valueOf(this.value));
            bArr = new byte[0];
            eventName = Base64Decryptor.decrypt(bArr, 192);
        }
        AnalyticsUtils.trackEventWithObjects(eventName, map);
        WorkDispatcher workDispatcher = this.outer.updateDialog.downloadManager;
        // Work is cancelled by the update URL as its name; a null dispatcher skips this.
        if (workDispatcher != null) {
            workDispatcher.cancelByName(this.outer.updateInfo.getUrl());
        }
        // Unlike the exit listener, only the dialog closes; the activity and process keep running.
        this.val$dialog2.dismiss();
    }

    public final UpdateDialogRunnable outer;
    public final int value;
    public final Dialog val$dialog2;
}
