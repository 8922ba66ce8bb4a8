/*
 * Hosts CouponDialog in a full-screen, transparent dialog fragment. show packs the ad template as
 * JSON and the target position into the arguments, onCreate reads them back, and onCreateView
 * builds the card and starts it through bindTemplate. The card reports back through
 * CouponListener: onConfirm and onClose both dismiss the fragment, and only onConfirm passes the
 * event on to the caller's CouponAction.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.card.PageModel;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CouponDialogFragment extends ProxyDialogFragment implements CouponDialog.CouponListener {
    private CouponDialog couponView;
    private CouponAction listener;
    private AdTemplate mAdTemplate;
    private int[] positions;

    /**
     * Returns without showing when the template or the activity is null; pos may be null and is
     * stored as it is.
     */
    public static void show(Activity activity, AdTemplate adTemplate, CouponAction callback, int[] pos) {
        if (adTemplate == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        String adTplpJson = adTemplate.toJson().toString();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decryptString(new byte[]{}, 21), adTplpJson);
        bundle.putIntArray(Base64Decryptor.decodeString(new byte[]{}, 183), pos);

        CouponDialogFragment dialog = new CouponDialogFragment();
        dialog.setListener(callback);
        dialog.setArguments(bundle);
        FragmentManager fragmentManager = activity.getFragmentManager();
        dialog.show(fragmentManager, StringDecoder.decryptString(new byte[]{}, 107));
    }

    /**
     * Dismisses first and then calls onAction, so the dismissal has already been requested when
     * the callback runs.
     */
    @Override
    public void onConfirm() {
        dismiss();
        if (listener != null) {
            listener.onAction();
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(StringDecoder.decryptString(new byte[]{}, 207))) {
                try {
                    String adTemplateString = args.getString(Base64Decryptor.decodeString(new byte[]{}, 61));
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(adTemplateString));
                } catch (Exception e) {
                    Logger.printStackTraceOnly(e);
                }
            }
            if (args.containsKey(StringDecoder.decryptString(new byte[]{}, 217))) {
                positions = args.getIntArray(StringDecoder.decryptString(new byte[]{}, 124));
            }
        }
    }

    /**
     * The callback is kept only in this field and not in the arguments, so an instance the system
     * recreates has no listener, and onConfirm then only dismisses.
     */
    private void setListener(CouponAction action) {
        listener = action;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        couponView = new CouponDialog(inflater.getContext(), container, positions);
        couponView.setListener(this);
        // The window is made full screen with no dim and a transparent background, and touches
        // outside it do not cancel it, so the card is the only visible layer.
        Window window = getDialog().getWindow();
        if (window != null) {
            View rootView = window.getDecorView();
            rootView.setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(0x0000));
        }
        couponView.bindTemplate(PageModel.create(mAdTemplate));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Consumes back key presses so the dialog cannot be dismissed with back.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        return couponView.getRootView();
    }

    public interface CouponAction {
        void onAction();
    }
}
