package com.plugin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The download button of an interstitial ad: a frame holding the text view that shows the button's label and
 * takes the download clicks. The button's colour fills it, the ripple colour shows when it is pressed.
 */
public class DownloadButton extends FrameLayout {
    private final TextView buttonView;
    private int buttonColor;
    private int ripplesColor;

    public DownloadButton(Context context) {
        this(context, null);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        addView(buttonView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
        updateBackground();
    }

    public void setRipplesColor(int color) {
        this.ripplesColor = color;
        updateBackground();
    }

    private void updateBackground() {
        buttonView.setBackground(new RippleDrawable(ColorStateList.valueOf(ripplesColor),
                new ColorDrawable(buttonColor), null));
    }
}
