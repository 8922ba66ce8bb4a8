/*
 * Non-cancelable dialog whose content comes from one layout. Each constructor calls initView right
 * after the Dialog constructor, so every form looks and behaves the same. Clicking the layout's
 * button stores a true boolean preference, records an analytics event, then dismisses the dialog.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.ixdedor.ui.AnalyticsUtils;

import app.bitmap.Prefs;
import app.crypto.Base64Decryptor;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.z48 , null);
        // The preference write and the analytics call both come before dismiss(), so they run even
        // though the dialog closes straight away. The preference file name, key and event name are
        // decoded on each click.
        view.findViewById(R.id.l0i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byte[] prefNameData = new byte[]{};
                String prefName = StringDecoder.decryptString(prefNameData , 234);
                byte[] prefKeyData = new byte[]{};
                String prefKey = StringDecoder.decryptString(prefKeyData , 94);
                Prefs.putBoolean4(prefName , prefKey , true);
                byte[] eventData = new byte[]{};
                String eventName = Base64Decryptor.decodeString(eventData , 144);
                AnalyticsUtils.trackEventWithDeviceInfo(eventName);
                ConfirmDialog.this.dismiss();
            }
        });
        // Back presses and touches outside the window do not close the dialog, so within this
        // class only the button's dismiss() closes it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(view);
    }
}
