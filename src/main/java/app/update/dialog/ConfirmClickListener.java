/*
 * Handles the confirm control of the update dialog the same way the action listener does. It first
 * dismisses the dialog, then, depending on the update state, opens an external page or hands over
 * to the dialog's download-state binding with the captured text view, progress bar and code.
 */
package app.update.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.bitmap.AppLog2;
import app.bitmap.Prefs;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.AdDevice;

public class ConfirmClickListener implements View.OnClickListener {
    public ConfirmClickListener(UpdateDialogRunnable firstParam, Dialog dialog, TextView textView, ProgressBar progressBar, int i) {
        this.outer = firstParam;
        this.val$dialog = dialog;
        this.val$textView = textView;
        this.val$progressBar = progressBar;
        this.code = i;
    }

    @Override
    public void onClick(View view) {
        // The dismiss comes first, so the dialog closes even when the click ends early below.
        this.val$dialog.dismiss();
        String url = this.outer.updateInfo.getUrl();
        // Value stored under the update URL, defaulting to empty, passed on to bindDownloadState.
        String string = Prefs.getString(Base64Decryptor.decrypt(new byte[0], 5), url, "");
        if (this.outer.updateInfo.getState() != 0) {
            if (this.outer.updateInfo.getState() == 1) {
                AppLog2.logDebug(StringDecoder.decode(new byte[0], 124), StringDecoder.decode(new byte[0], 15));
                AdDevice.init(this.outer.activity);
                if (AdDevice.openAppDetail(this.outer.activity.getPackageName())) {
                    return;
                }
            } else if (this.outer.updateInfo.getState() != 2) {
                // States other than 0, 1 and 2 stop here, with the dialog already dismissed.
                return;
            } else {
                AppLog2.logDebug(Base64Decryptor.decrypt(new byte[0], 184), StringDecoder.decode(new byte[0], 171));
                if (AdDevice.openUri(this.outer.updateInfo.getUrl())) {
                    return;
                }
            }
        }
        // Runs for state 0, or when the state 1 or state 2 external open returned false.
        this.outer.updateDialog.bindDownloadState(this.outer.activity, string, this.outer.updateInfo, this.val$textView, this.val$progressBar, this.code);
    }

    public final UpdateDialogRunnable outer;
    public final TextView val$textView;
    public final Dialog val$dialog;
    public final ProgressBar val$progressBar;
    public final int code;
}
