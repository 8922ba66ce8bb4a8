/*
 * Builds, in code, a two-part view tree: a white vertical container holding a 44dp top bar and,
 * below it, a 77dp panel that starts hidden. The top bar holds two icon buttons with pressed-state
 * backgrounds, a centred single-line text and a trailing text. The panel stacks a 1dp divider, two
 * single-line texts and a row of two text buttons split by a thin centred line. Every child gets a
 * fixed numeric id so callers can find it later with findViewById, and the panel has to be made
 * visible by whoever uses the tree.
 */
package com.bytedance.sdk.openadsdk.res.layout.endcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.common.base.codec.StringCodec;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.ui.UiUtils;
import com.bytedance.sdk.openadsdk.res.ColorRadiusDrawable;
import com.bytedance.sdk.openadsdk.res.CornerBackground;
import com.bytedance.sdk.openadsdk.res.layout.LayoutFactory;

import app.crypto.Base64Decryptor;
import app.common.CommonHelper;

public class SplashCardViewFactory implements LayoutFactory {
    @Override
    public View createView(Context context) {
        LinearLayout linearLayout = CommonHelper.createLinearLayout(context, 2114387608);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // As an ARGB int, -1 is 0xFFFFFFFF, so the root gets an opaque white background.
        linearLayout.setBackgroundColor(-1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout rlTop = CommonHelper.createRelativeLayout(context, 2114387607);
        // The top bar is fixed at 44dp tall; every child below is vertically centred in it or
        // sized to fit it.
        rlTop.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiUtils.dipToPx(context, 44.0F)));

        ImageView ivClose = new ImageView(context);
        ivClose.setId(2114387711);
        RelativeLayout.LayoutParams closeLp = CommonHelper.createRelativeParams(-2, -2, 15);
        closeLp.setMargins(UiUtils.dipToPx(context, 5.0F),
                UiUtils.dipToPx(context, 5.0F), UiUtils.dipToPx(context, 5.0F),
                UiUtils.dipToPx(context, 5.0F));
        ivClose.setLayoutParams(closeLp);
        ivClose.setClickable(true);
        ivClose.setFocusable(true);
        // The 5dp padding sits inside the 5dp margin, so the drawable is inset from the touch area
        // on all four sides.
        ivClose.setPadding(UiUtils.dipToPx(context, 5.0F),
                UiUtils.dipToPx(context, 5.0F), UiUtils.dipToPx(context, 5.0F),
                UiUtils.dipToPx(context, 5.0F));

        // Color.parseColor throws IllegalArgumentException on text it cannot read as a colour,
        // which would end the whole build. This pressed colour is reused for the second icon and
        // for the panel background.
        int colorQuiet = Color.parseColor(StringCodec.decodeString(new byte[]{}, 113));
        ColorRadiusDrawable drawablePressQuiet = new ColorRadiusDrawable(48);
        drawablePressQuiet.setColor(colorQuiet);
        // One radius value is shared by all four corner drawables, so both icons get the same
        // rounded corners.
        float radius = UiUtils.dipToPx(context, 2.0F);
        drawablePressQuiet.setRadius(radius);

        int colorNormalQuiet = Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 5));
        ColorRadiusDrawable drawableNormalQuiet = new ColorRadiusDrawable(48);
        drawableNormalQuiet.setColor(colorNormalQuiet);
        drawableNormalQuiet.setRadius(radius);

        StateListDrawable slDrawableQuiet = new StateListDrawable();
        slDrawableQuiet.addState(new int[]{android.R.attr.state_pressed}, drawablePressQuiet);
        // StateListDrawable uses the first entry whose state set matches, and an empty set matches
        // every state, so this entry has to come after the pressed one or the pressed colour would
        // never show.
        slDrawableQuiet.addState(new int[]{}, drawableNormalQuiet);

        ivClose.setImageDrawable(slDrawableQuiet);
        rlTop.addView(ivClose);

        ImageView ivQuiet = new ImageView(context);
        ivQuiet.setId(2114387710);
        RelativeLayout.LayoutParams lpQuiet = new RelativeLayout.LayoutParams(-2, -2);
        lpQuiet.addRule(RelativeLayout.CENTER_VERTICAL);
        // END_OF resolves against the close icon's id within the same RelativeLayout, so that icon
        // must keep its id and stay in rlTop for this one to sit right after it.
        lpQuiet.addRule(RelativeLayout.END_OF, 2114387711);
        ivQuiet.setLayoutParams(lpQuiet);
        ivQuiet.setClickable(true);
        ivQuiet.setFocusable(true);
        ivQuiet.setPadding(UiUtils.dipToPx(context, 5.0F),
                UiUtils.dipToPx(context, 5.0F), UiUtils.dipToPx(context, 5.0F),
                UiUtils.dipToPx(context, 5.0F));

        // Uses the same pressed and normal colours and radius as the close icon, built with
        // CornerBackground instead of ColorRadiusDrawable.
        CornerBackground cornerBackground = new CornerBackground(48);
        cornerBackground.setColor(colorQuiet);
        cornerBackground.setRadius(radius);

        CornerBackground cornerBackgroundNormal = new CornerBackground(48);
        cornerBackgroundNormal.setColor(colorNormalQuiet);
        cornerBackgroundNormal.setRadius(radius);

        StateListDrawable slDrawable = new StateListDrawable();
        slDrawable.addState(new int[]{android.R.attr.state_pressed}, cornerBackground);
        slDrawable.addState(new int[]{}, cornerBackgroundNormal);

        ivQuiet.setImageDrawable(slDrawable);
        rlTop.addView(ivQuiet);


        TextView tvPosition = new TextView(context);
        tvPosition.setId(2114387952);
        // The width is fixed at 200dp and the view is centred in the bar; its 25dp side margins
        // and 25dp side padding shrink the room left for text inside that width.
        RelativeLayout.LayoutParams lpPosition = new RelativeLayout.LayoutParams(UiUtils.dipToPx(context, 200.0F), -2);
        lpPosition.addRule(RelativeLayout.CENTER_IN_PARENT);
        lpPosition.addRule(RelativeLayout.CENTER_VERTICAL);
        lpPosition.setMargins(UiUtils.dipToPx(context, 25.0F), 0, UiUtils.dipToPx(context, 25.0F), 0);
        tvPosition.setLayoutParams(lpPosition);

        // Marquee ellipsizing only applies to single-line text (set below), and the text scrolls
        // only while the view is selected or focused; otherwise long text is just cut off.
        tvPosition.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvPosition.setGravity(Gravity.CENTER);
        tvPosition.setPadding(UiUtils.dipToPx(context, 25.0F), 0, UiUtils.dipToPx(context, 25.0F), 0);
        tvPosition.setSingleLine(true);
        rlTop.addView(tvPosition);

        TextView tvMore = new TextView(context);
        tvMore.setId(2114387633);
        RelativeLayout.LayoutParams lpMore = new RelativeLayout.LayoutParams(-2, -2);
        // Both END and RIGHT are set so the text stays at the trailing edge whether start/end
        // rules are resolved or only left/right rules apply.
        lpMore.addRule(RelativeLayout.ALIGN_PARENT_END);
        lpMore.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpMore.addRule(RelativeLayout.CENTER_VERTICAL);
        lpMore.setMargins(0, 0, UiUtils.dipToPx(context, 15.0F), 0);
        tvMore.setLayoutParams(lpMore);
        tvMore.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvMore.setGravity(Gravity.END);
        tvMore.setSingleLine(true);
        // The label comes from a string resource looked up through ResourceUtils by a decoded
        // name, not from a literal.
        tvMore.setText(ResourceUtils.getString(context, StringCodec.decodeString(new byte[]{},137)));
        tvMore.setTextColor(Color.parseColor(StringCodec.decodeString(new byte[]{},79)));
        rlTop.addView(tvMore);

        linearLayout.addView(rlTop);

        // The panel's height is fixed at 77dp and it starts GONE, so it takes no space until it is
        // shown. Its children use 1dp for the divider, 8dp + 15dp for the title and 7dp + 15dp for
        // the description, which leaves about 31dp for the button row.
        LinearLayout llAdStyle = CommonHelper.createLinearLayout(context, 2114387682);
        LinearLayout.LayoutParams llAdStyleLp = new LinearLayout.LayoutParams(-1, UiUtils.dipToPx(context, 77.0F));
        llAdStyle.setLayoutParams(llAdStyleLp);
        llAdStyle.setBackgroundColor(Color.parseColor(StringCodec.decodeString(new byte[]{},113)));
        llAdStyle.setOrientation(LinearLayout.VERTICAL);
        llAdStyle.setVisibility(View.GONE);

        ImageView ivLine = new ImageView(context);
        ivLine.setId(2114387606);
        // A 1dp full-width divider marks the top edge of the panel.
        LinearLayout.LayoutParams lpLine = new LinearLayout.LayoutParams(-1, UiUtils.dipToPx(context, 1.0F));
        ivLine.setLayoutParams(lpLine);
        ivLine.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{},91)));
        llAdStyle.addView(ivLine);

        TextView tvTitle = new TextView(context);
        tvTitle.setId(2114387616);
        LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(-1, UiUtils.dipToPx(context, 15.0F));
        lpTitle.setMargins(UiUtils.dipToPx(context, 16.0F), UiUtils.dipToPx(context, 8.0F), UiUtils.dipToPx(context, 16.0F), 0);
        tvTitle.setLayoutParams(lpTitle);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setSingleLine(true);
        tvTitle.setTextColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{},112)));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 10sp and scales with the user's
        // font setting, while the row stays fixed at 15dp.
        tvTitle.setTextSize(2, 10f);
        llAdStyle.addView(tvTitle);

        TextView tvDescription = CommonHelper.createTextView(context, 2114387707);
        LinearLayout.LayoutParams lpDesc = new LinearLayout.LayoutParams(-1, UiUtils.dipToPx(context, 15.0F));
        lpDesc.setMargins(UiUtils.dipToPx(context, 16.0F), UiUtils.dipToPx(context, 7.0F), UiUtils.dipToPx(context, 16.0F), 0);
        tvDescription.setLayoutParams(lpDesc);
        tvDescription.setEllipsize(TextUtils.TruncateAt.END);
        tvDescription.setSingleLine(true);
        tvDescription.setTextColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{},139)));
        tvDescription.setTextSize(2, 10f);
        llAdStyle.addView(tvDescription);

        RelativeLayout rlStyle = CommonHelper.createRelativeLayout(context, 2114387605);
        // With MATCH_PARENT height as the last child of the vertical panel, the button row fills
        // whatever height the rows above leave over.
        LinearLayout.LayoutParams rlStyleLP = new LinearLayout.LayoutParams(-1, -1);
        llAdStyleLp.setMargins(0, UiUtils.dipToPx(context, 8.0F), 0, 0);
        rlStyle.setLayoutParams(rlStyleLP);
        rlStyle.setBackgroundColor(Color.parseColor(StringCodec.decodeString(new byte[]{}, 5)));

        TextView tvClickExpend = new TextView(context);
        tvClickExpend.setId(2114387604);
        // Each button is 70dp wide, takes the row's full height and is held 64dp in from its own
        // side; the close button below mirrors this one, so the pair is symmetric around the
        // centre.
        RelativeLayout.LayoutParams lpExpend = new RelativeLayout.LayoutParams(UiUtils.dipToPx(context, 70.0F), -1);
        lpExpend.addRule(RelativeLayout.ALIGN_PARENT_START);
        lpExpend.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lpExpend.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lpExpend.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lpExpend.setMargins(UiUtils.dipToPx(context, 64.0F), 0, 0, 0);
        tvClickExpend.setLayoutParams(lpExpend);
        tvClickExpend.setGravity(Gravity.CENTER);
        tvClickExpend.setText(StringCodec.decodeString(new byte[]{},79));
        tvClickExpend.setTextColor(Color.parseColor(StringCodec.decodeString(new byte[]{},59)));
        tvClickExpend.setTextSize(2, 12f);
        rlStyle.addView(tvClickExpend);

        ImageView ivStyleLine = CommonHelper.createImageView(context, 2114387603);
        // A 0.5dp by 9dp separator centred in the row, so it sits midway between the two symmetric
        // buttons.
        RelativeLayout.LayoutParams lpStyleLine = new RelativeLayout.LayoutParams(UiUtils.dipToPx(context, 0.5F), UiUtils.dipToPx(context, 9.0F));
        lpStyleLine.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivStyleLine.setLayoutParams(lpStyleLine);
        ivStyleLine.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{},120)));
        rlStyle.addView(ivStyleLine);

        TextView tvClickClose = new TextView(context);
        tvClickClose.setId(2114387706);
        RelativeLayout.LayoutParams lpClose = new RelativeLayout.LayoutParams(UiUtils.dipToPx(context, 70.0F), -1);
        lpClose.addRule(RelativeLayout.ALIGN_PARENT_END);
        lpClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpClose.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lpClose.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lpClose.setMargins(0, 0, UiUtils.dipToPx(context, 64.0F), 0);
        tvClickClose.setLayoutParams(lpClose);
        tvClickClose.setGravity(Gravity.CENTER);
        tvClickClose.setText(Base64Decryptor.decodeString(new byte[]{},202));
        tvClickClose.setTextColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{},157)));
        tvClickClose.setTextSize(2, 12f);
        rlStyle.addView(tvClickClose);

        llAdStyle.addView(rlStyle);


        // The panel is added after the top bar, so in the vertical root it sits directly below it.
        linearLayout.addView(llAdStyle);
        return linearLayout;
    }
}
