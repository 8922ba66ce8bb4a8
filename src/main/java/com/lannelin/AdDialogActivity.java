/*
 * Shows a window centered on screen that fills the width and wraps its content height, and closes
 * only when its one clickable view is tapped. Orientation and window flags come from the shared
 * PromoConfig before the activity's own setup runs.
 */
package com.lannelin;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cxt.swwfksl.R;

import app.promo.banner.PromoConfig;

public class AdDialogActivity extends FragmentActivity implements View.OnClickListener {

    @Override
	@SuppressLint({"WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        // 仅非 8.0 版本才调用 setRequestedOrientation
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(PromoConfig.getInstance().getOrientation());
        }
        // Flags are applied before super.onCreate and setContentView, so they are already set when
        // the content is attached.
        PromoConfig.getInstance().applyWindowFlags(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qh6);
        findViewById(R.id.ahz).setOnClickListener(this);
        // -1 is MATCH_PARENT width, -2 is WRAP_CONTENT height, and 17 is Gravity.CENTER.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(17);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ahz) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
