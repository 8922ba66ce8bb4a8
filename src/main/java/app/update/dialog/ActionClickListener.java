/*
 * Handles a click on the update dialog's action control. It reads the activity, update info and
 * dialog from the shared UpdateDialogRunnable, and the update state decides whether an external
 * page is opened or the dialog's install-state binding takes over. The captured views and code
 * pass through unchanged.
 */
package app.update.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.bitmap.AppLog2;
import app.bitmap.Prefs;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.AdDevice;

public class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(UpdateDialogRunnable firstParam, TextView textView, TextView textView2, ProgressBar progressBar2, int i) {
        this.outer = firstParam;
        this.val$textView = textView;
        this.val$textView2 = textView2;
        this.val$progressBar = progressBar2;
        this.code = i;
    }

    @Override
    public void onClick(View view) {
        String url = this.outer.updateInfo.getUrl();
        // Looks up a value stored under the update URL, or an empty string if none is stored, for
        // bindInstallState.
        String string = Prefs.getString(StringDecoder.decode(new byte[0], 245), url, "");
        // For states 1 and 2 an external route is tried first; only if it fails does the in-app flow continue.
        if (this.outer.updateInfo.getState() != 0) {
            if (this.outer.updateInfo.getState() == 1) {
                AppLog2.logDebug(Base64Decryptor.decrypt(new byte[0], 56), StringDecoder.decode(new byte[0], 124));
                String packageName = this.outer.activity.getPackageName();
                // Only the state 1 branch initialises AdDevice with the activity before opening
                // the app's detail page by its package name.
                AdDevice.init(this.outer.activity);
                if (AdDevice.openAppDetail(packageName)) {
                    return;
                }
            } else if (this.outer.updateInfo.getState() != 2) {
                // Any state other than 0, 1 or 2 ends the click here with no further action.
                return;
            } else {
                AppLog2.logDebug(Base64Decryptor.decrypt(new byte[0], 233), StringDecoder.decode(new byte[0], 121));
                if (AdDevice.openUri(this.outer.updateInfo.getUrl())) {
                    return;
                }
            }
        }
        // Reached directly for state 0, or for states 1 and 2 when the external open returned
        // false.
        this.outer.updateDialog.bindInstallState(this.outer.activity, string, this.outer.updateInfo, this.val$textView, this.val$textView2, this.val$progressBar, this.code);
    }

    public final UpdateDialogRunnable outer;
    public final ProgressBar val$progressBar;
    public final TextView val$textView;
    public final TextView val$textView2;
    public final int code;
}
