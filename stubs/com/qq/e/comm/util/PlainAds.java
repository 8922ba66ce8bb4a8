// Part of the stand-in for the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves: not an SDK
// class itself. It posts the SDK's callbacks on the main thread and makes the plain view that stands for an ad.
package com.qq.e.comm.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class PlainAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlainAds() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** A plain view that shows the slot it was loaded for. */
    public static TextView newAdView(Context context, String kind, String posId) {
        TextView view = new TextView(context);
        view.setText("GDT " + kind + " ad " + posId);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFE3F2FD);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setClickable(true);
        return view;
    }

    /** Shows a full-screen ad's plain view in a dialog over the activity; onClosed runs when it is dismissed. */
    public static Dialog showDialog(Activity activity, View view, final Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onClosed != null) {
                    onClosed.run();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /** Address of the plain picture of a native ad: a drawable that the app's resources hold. */
    public static String imageUrl(Context context) {
        return "android.resource://" + context.getPackageName() + "/drawable/gdt_plain_ad";
    }
}
