/*
 * Builds a feedback panel entirely in code and returns it as one vertical white LinearLayout. The
 * panel has a 44dp header bar and a 77dp lower section that starts GONE. The header holds two
 * clickable icons on the left, a centered icon with a bold title, and a right-aligned single-line
 * label. The lower section stacks a 1dp divider, two small text rows, and a row with two 70dp
 * labels on either side of a thin centered divider. Each view gets a fixed integer id, so other
 * code can find it with findViewById after createView returns.
 */
package com.bytedance.sdk.openadsdk.res.layout.endcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.openadsdk.core.device.BaseUrlHelper;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.metrics.ImageLoader;
import com.bytedance.sdk.openadsdk.res.ColorRadiusDrawable;
import com.bytedance.sdk.openadsdk.res.CornerBackground;
import com.bytedance.sdk.openadsdk.res.layout.LayoutFactory;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * Has no fields, so each call builds a fresh, independent view tree from the given context alone.
 */
public class FeedbackBarLayout implements LayoutFactory {

    /**
     * Builds children before attaching them, and attaches each inner container to its parent
     * before that parent joins the root. The order of addView calls on a LinearLayout sets the
     * on-screen stacking, so the header must be added before section 6. Color.parseColor throws
     * IllegalArgumentException on any decoded text that is not a valid color, and that exception
     * would abort the whole build.
     */
    @Override
    public View createView(Context context) {
        // The root spans the parent's width and wraps its height, so its height is 44dp while
        // section 6 stays GONE, and 44dp + 77dp once that section is shown.
        LinearLayout linearLayout = StringBuilderHelper.createLinearLayout(context, 2114387608);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // create view 5
        RelativeLayout relativeLayout = StringBuilderHelper.createRelativeLayout(context, 2114387607);
        // The fixed 44dp height bounds the header's vertically centered children, which all rely
        // on CENTER_VERTICAL or CENTER_IN_PARENT inside this height.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(context, 44));
        relativeLayout.setLayoutParams(layoutParams1);
        // create view 5.1
        ImageView imageView = new ImageView(context);
        imageView.setId(2114387711);
        // The arguments match the values of WRAP_CONTENT (-2) and RelativeLayout.CENTER_VERTICAL
        // (15).
        RelativeLayout.LayoutParams layoutParams2 = StringBuilderHelper.createRelativeParams(-2, -2, 15);
        // The 5dp margin plus the 5dp padding below give the icon a larger touch area than its
        // drawable alone.
        layoutParams2.setMargins(ScreenUtils2.dpToPx(context, 5), ScreenUtils2.dpToPx(context, 5), ScreenUtils2.dpToPx(context, 5), ScreenUtils2.dpToPx(context, 5));
        imageView.setLayoutParams(layoutParams2);
        imageView.setClickable(true);
        imageView.setFocusable(true);
        imageView.setPadding(ScreenUtils2.dpToPx(context, 5), ScreenUtils2.dpToPx(context, 5), ScreenUtils2.dpToPx(context, 5), ScreenUtils2.dpToPx(context, 5));
        int colorPressed = Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 182));
        ColorRadiusDrawable backgroundPress = new ColorRadiusDrawable(48);
        backgroundPress.setColor(colorPressed);
        // One radius is shared by the four state drawables, so both left icons have matching
        // corners.
        float radius = ScreenUtils2.dpToPx(context, 2);
        backgroundPress.setRadius(radius);
        int colorNormal = Color.parseColor(StringDecoder.decryptString(new byte[]{}, 70));
        ColorRadiusDrawable backgroundNormal = new ColorRadiusDrawable(48);
        backgroundNormal.setColor(colorNormal);
        backgroundNormal.setRadius(radius);
        // A StateListDrawable uses the first entry whose state set matches. The empty set matches
        // every state, so the pressed entry must be added before it, or the pressed color would
        // never show.
        StateListDrawable selectorBackground2 = new StateListDrawable();
        selectorBackground2.addState(new int[]{android.R.attr.state_pressed}, backgroundPress);
        selectorBackground2.addState(new int[]{}, backgroundNormal);
        // The selector is set as the image, not the background, so the press feedback is drawn as
        // the icon's own content.
        imageView.setImageDrawable(selectorBackground2);
        relativeLayout.addView(imageView); // add view 5.1 (imageView)
        // create view 5.2
        ImageView imageView2 = new ImageView(context);
        imageView2.setId(2114387710);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        // END_OF positions this icon after view 2114387711, which must be a sibling in the same
        // RelativeLayout. Changing that id alone would break the placement.
        layoutParams3.addRule(RelativeLayout.END_OF, 2114387711);
        imageView2.setLayoutParams(layoutParams3);
        imageView2.setClickable(true);
        imageView2.setFocusable(true);
        imageView2.setPadding(ScreenUtils2.dpToPx(context, 5), ScreenUtils2.dpToPx(context, 5), ScreenUtils2.dpToPx(context, 5), ScreenUtils2.dpToPx(context, 5));
        CornerBackground cornerBackgroundPress = new CornerBackground(48);
        cornerBackgroundPress.setColor(colorPressed);
        cornerBackgroundPress.setRadius(radius);
        CornerBackground cornerBackgroundNormal = new CornerBackground(48);
        cornerBackgroundNormal.setColor(colorNormal);
        cornerBackgroundNormal.setRadius(radius);
        // This is the same press-first ordering as the first icon, but built from CornerBackground
        // instead of ColorRadiusDrawable, with the same colors and radius.
        StateListDrawable selectorBackground = new StateListDrawable();
        selectorBackground.addState(new int[]{android.R.attr.state_pressed}, cornerBackgroundPress);
        selectorBackground.addState(new int[]{}, cornerBackgroundNormal);
        imageView2.setImageDrawable(selectorBackground);
        relativeLayout.addView(imageView2); // add view 5.2 (imageView2)
        // create view 5.3
        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        relativeLayout2.setId(2114387602);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout2.setLayoutParams(layoutParams4);
        // 17 equals Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1), which centers the
        // title group inside this wrapper.
        relativeLayout2.setGravity(17);
        // create view 5.4
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setId(2114387601);
        // The arguments match MATCH_PARENT for height (-1) and RelativeLayout.CENTER_IN_PARENT
        // (13). The 25dp side margins keep the title group clear of the icons.
        RelativeLayout.LayoutParams layoutParams5 = StringBuilderHelper.createRelativeParams(-2, -1, 13);
        layoutParams5.setMargins(ScreenUtils2.dpToPx(context, 25), 0, ScreenUtils2.dpToPx(context, 25), 0);
        linearLayout2.setLayoutParams(layoutParams5);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView3 = new ImageView(context);
        imageView3.setId(2114387849);
        // A fixed 17dp square with a 6dp end margin keeps the icon a constant size next to the
        // 17sp title, whatever size the loaded image is.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(ScreenUtils2.dpToPx(context, 17), ScreenUtils2.dpToPx(context, 17));
        imageLayoutParams.setMargins(0, 0, ScreenUtils2.dpToPx(context, 6), 0);
        imageView3.setLayoutParams(imageLayoutParams);
        // The icon comes from a URL built by BaseUrlHelper and is handed to ImageLoader, not taken
        // from a local resource.
        ImageLoader.load(BaseUrlHelper.buildUrl(
                Base64Decryptor.decodeString(new byte[]{}, 252)))
                .into(imageView3);
        linearLayout2.addView(imageView3);
        TextView textView3 = new TextView(context);
        textView3.setId(2114387952);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView3.setLayoutParams(textParams);
        textView3.setGravity(17);
        // Single-line keeps the bold title to one row within the 44dp header height.
        textView3.setSingleLine(true);
        textView3.setText(Base64Decryptor.decodeString(new byte[]{}, 83));
        textView3.setTextColor(Color.BLACK);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView3.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout2.addView(textView3); // add view 5.4.2
        relativeLayout2.addView(linearLayout2);
        relativeLayout.addView(relativeLayout2); // add view 5.3
        // create view 5.5
        TextView textView31 = new TextView(context);
        textView31.setId(2114387633);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END follows layout direction on API 17 and later, and ALIGN_PARENT_RIGHT
        // provides the same placement where END rules are not understood.
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams6.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams6.setMargins(0, 0, ScreenUtils2.dpToPx(context, 15), 0);
        textView31.setLayoutParams(layoutParams6);
        textView31.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // 8388613 equals Gravity.END (the relative-direction flag 0x800000 | RIGHT 5), which
        // aligns the text to the end edge.
        textView31.setGravity(8388613);
        textView31.setSingleLine(true);
        // Unlike the title, this text is resolved through ColorUtils.getString with the context
        // and a decoded key, rather than set straight from a decoded string.
        textView31.setText(ColorUtils.getString(context, Base64Decryptor.decodeString(new byte[]{}, 175)));
        textView31.setTextColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 222)));
        relativeLayout.addView(textView31); // add view 5.5
        // The header is added first, so in the vertical root it sits above the collapsible
        // section.
        linearLayout.addView(relativeLayout); // add view 5
        // create view 6
        LinearLayout linearLayout3 = StringBuilderHelper.createLinearLayout(context, 2114387682);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dpToPx(context, 77));
        linearLayout3.setLayoutParams(layoutParams7);
        linearLayout3.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 88)));
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        // GONE takes no layout space, so the panel shows only the header until other code makes
        // view 2114387682 visible.
        linearLayout3.setVisibility(View.GONE);
        // create view 6.1
        ImageView imageView4 = new ImageView(context);
        imageView4.setId(2114387606);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dpToPx(context, 1));
        imageView4.setLayoutParams(layoutParams8);
        imageView4.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 71)));
        linearLayout3.addView(imageView4); // add view 6.1
        // create view 6.2
        TextView textView32 = new TextView(context);
        textView32.setId(2114387616);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dpToPx(context, 15));
        layoutParams9.setMargins(ScreenUtils2.dpToPx(context, 16), ScreenUtils2.dpToPx(context, 8), ScreenUtils2.dpToPx(context, 16), 0);
        textView32.setLayoutParams(layoutParams9);
        textView32.setEllipsize(TextUtils.TruncateAt.END);
        // No text is set here, so this row stays empty unless other code fills view 2114387616.
        textView32.setSingleLine(true);
        textView32.setTextColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 21)));
        textView32.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        linearLayout3.addView(textView32); // add view 6.2
        // create view 6.3
        TextView textView33 = StringBuilderHelper.createTextView(context, 2114387707);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dpToPx(context, 15));
        layoutParams10.setMargins(ScreenUtils2.dpToPx(context, 16), ScreenUtils2.dpToPx(context, 7), ScreenUtils2.dpToPx(context, 16), 0);
        textView33.setLayoutParams(layoutParams10);
        textView33.setEllipsize(TextUtils.TruncateAt.END);
        textView33.setSingleLine(true);
        textView33.setTextColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 31)));
        textView33.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        linearLayout3.addView(textView33); // add view 6.3
        // create view 6.4
        RelativeLayout relativeLayout3 = StringBuilderHelper.createRelativeLayout(context, 2114387605);
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams7.setMargins(0, ScreenUtils2.dpToPx(context, 8), 0, 0);
        relativeLayout3.setLayoutParams(layoutParams11);
        relativeLayout3.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 251)));
        // create view 6.4.1
        TextView textView34 = new TextView(context);
        textView34.setId(2114387604);
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(ScreenUtils2.dpToPx(context, 70),
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams12.addRule(RelativeLayout.ALIGN_PARENT_START);
        layoutParams12.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams12.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams12.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // A 64dp inset from the start edge, mirrored by the 64dp end inset of the other label,
        // keeps the two labels symmetric around the center divider.
        layoutParams12.setMargins(ScreenUtils2.dpToPx(context, 64), 0, 0, 0);
        textView34.setLayoutParams(layoutParams12);
        textView34.setGravity(Gravity.CENTER);
        textView34.setText(Base64Decryptor.decodeString(new byte[]{}, 238));
        textView34.setTextColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 63)));
        textView34.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        relativeLayout3.addView(textView34); // add view 6.4.1
        // create view 6.4.2
        ImageView imageView5 = StringBuilderHelper.createImageView(context, 2114387603);
        // A half-dp-wide, 9dp-tall separator centered in the row, drawn only by its background
        // color.
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(ScreenUtils2.dpToPx(context, .5f),
                ScreenUtils2.dpToPx(context, 9));
        layoutParams13.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView5.setLayoutParams(layoutParams13);
        imageView5.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 126)));
        relativeLayout3.addView(imageView5); // add view 6.4.2
        // create view 6.4.3
        TextView textView35 = new TextView(context);
        textView35.setId(2114387706);
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(ScreenUtils2.dpToPx(context, 70),
                ViewGroup.LayoutParams.MATCH_PARENT);
        // This label uses the END/RIGHT pair for the same direction-aware reason as the header
        // label, placing it opposite the start-aligned label.
        layoutParams14.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams14.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams14.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams14.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams14.setMargins(0, 0, ScreenUtils2.dpToPx(context, 64), 0);
        textView35.setLayoutParams(layoutParams14);
        textView35.setGravity(Gravity.CENTER);
        textView35.setText(Base64Decryptor.decodeString(new byte[]{}, 171));
        textView35.setTextColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 248)));
        textView35.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        relativeLayout3.addView(textView35); // add view 6.4.3
        // The row joins section 6 last, so it is stacked below the divider and both text rows.
        linearLayout3.addView(relativeLayout3); // add view 6.4
        linearLayout.addView(linearLayout3); // add view 6
        // The caller receives only the root. Every inner view is reached through the ids assigned
        // above.
        return linearLayout;
    }

}
