// Part of the stand-in for the Baidu Mobads ad SDK, which no Maven registry serves: not an SDK class itself. It posts
// the SDK's callbacks on the main thread and makes the plain view that stands for an ad.
package com.baidu.mobads.sdk.api;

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

final class PlainAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlainAds() {
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    static TextView newAdView(Context context, String kind, String adPlaceId) {
        TextView view = new TextView(context);
        view.setText("Baidu " + kind + " ad " + adPlaceId);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFF3E0);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setClickable(true);
        return view;
    }

    static Dialog showDialog(Activity activity, View view, final Runnable onClosed) {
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

    /** The activity on top, for the full-screen ads that the app shows without naming one. */
    static Activity currentActivity(Context context) {
        return context instanceof Activity ? (Activity) context : null;
    }

    static String imageUrl(Context context) {
        return "android.resource://" + context.getPackageName() + "/drawable/gdt_plain_ad";
    }
}
