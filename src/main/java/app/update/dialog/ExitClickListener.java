/*
 * Handles the exit control of the update dialog. It reports an analytics event carrying the
 * captured value, cancels download work named by the update URL, then finishes the activity and
 * ends the process.
 */
package app.update.dialog;

import android.view.View;

import app.crypto.Base64Decryptor;
import app.download.worker.WorkDispatcher;
import com.strings.codec.runtime.StringDecoder;
import com.ixdedor.ui.AnalyticsUtils;

import java.util.HashMap;

public class ExitClickListener implements View.OnClickListener {
    public ExitClickListener(UpdateDialogRunnable firstParam, int i) {
        this.outer = firstParam;
        this.value = i;
    }

    @Override
    public void onClick(View view) {
        String eventName;
        byte[] bArr;
        HashMap<String, Object> map = new HashMap<>();
        // Forced and optional updates report under different event names and map keys, with the
        // same captured value.
        if (this.outer.updateInfo.isForced()) {
            map.put(StringDecoder.decode(new byte[0], 9), Integer.valueOf(this.value));
            bArr = new byte[0];
            eventName = Base64Decryptor.decrypt(bArr, 250);
        } else {
            map.put(StringDecoder.decode(new byte[0], 121), Integer.valueOf(this.value));
            bArr = new byte[0];
            eventName = StringDecoder.decode(bArr, 53);
        }
        AnalyticsUtils.trackEventWithObjects(eventName, map);
        WorkDispatcher workDispatcher = this.outer.updateDialog.downloadManager;
        // A null dispatcher skips the cancel.
        if (workDispatcher != null) {
            workDispatcher.cancelByName(this.outer.updateInfo.getUrl());
        }
        this.outer.activity.finish();
        // The process is ended with status zero right after finish() is requested, so nothing
        // after this click runs.
        System.exit(0);
    }

    public final int value;
    public final UpdateDialogRunnable outer;
}
