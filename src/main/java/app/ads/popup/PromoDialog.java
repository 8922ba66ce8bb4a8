/*
 * Builds a full-screen, transparent, undimmed promotional dialog from a layout resource that is
 * looked up by name at run time. The layout holds an illustration above a content block, confirm
 * and cancel buttons, and a close button. All view work happens in inflateLayout, called from the
 * constructor: it finds views by resource name, orders two blocks by a stored mode, then sizes the
 * content and illustration for landscape or portrait from the screen metrics. Click handlers are
 * attached once and read the listener fields at click time, so the setters can be called at any
 * point after construction.
 */
package app.ads.popup;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.AppLog2;
import app.bitmap.Prefs;
import app.event.toast.DensityUtil;
import app.support.InlineCalls;
import guard.strings.cipher.core.impl.StringCipher;

public class PromoDialog extends Dialog {
    /**
     * Read from Prefs in inflateLayout: 0 puts bottomLayout below the view found by topAnchorId, 1
     * puts footerLayout below the view found by bottomAnchorId, and any other value keeps the XML
     * arrangement.
     */
    private int layoutMode;
    private LinearLayout bottomLayout;
    private LinearLayout contentLayout;
    private View confirmButton;
    private View cancelButton;
    private ImageView illustration;
    private ImageView closeButton;
    /**
     * These are read by the fixed click handlers set in inflateLayout; when one is null, that
     * click does only the handler's own work.
     */
    private View.OnClickListener confirmListener = null;
    private View.OnClickListener cancelListener = null;
    private View.OnClickListener closeListener = null;
    private LinearLayout footerLayout;
    /**
     * Resource ids looked up by name: topAnchorId identifies the view stored in footerLayout,
     * bottomAnchorId the one in bottomLayout, and each serves as the BELOW target for the other
     * block.
     */
    private int topAnchorId;
    private int bottomAnchorId;

    public PromoDialog(Context context) {
        super(context);
        // Views are found and laid out here, so when the layout exists every view field is set
        // before any setter can run.
        inflateLayout(context);
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        // A null listener hides the button, so a button that would do nothing is not shown.
        int visibility = confirmListener == null ? View.GONE : View.VISIBLE;
        this.confirmButton.setVisibility(visibility);
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        int visibility = cancelListener == null ? View.GONE : View.VISIBLE;
        this.cancelButton.setVisibility(visibility);
        this.cancelListener = cancelListener;
    }

    public void inflateLayout(Context context) {
        // Every id in this method is resolved by name against the app's own package.
        int layoutId = context.getResources().getIdentifier(
                StringCipher.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 108),
                context.getPackageName());
        // The mode is read before the layout check, so it is set even when the method returns
        // early.
        layoutMode = Prefs.getInt(StringCipher.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 9), 0);
        // On -1 nothing is inflated, no view field is assigned and no content view is set.
        if (layoutId == -1) {
            return;
        }
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);

        // The content id stays in a local because both illustration layouts use it as their ABOVE
        // target.
        int contentId = context.getResources().getIdentifier(
                StringCipher.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 111),
                context.getPackageName());
        int illustrationId = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 75),
                context.getPackageName());
        contentLayout = layout.findViewById(contentId);
        illustration = layout.findViewById(illustrationId);
        confirmButton = layout.findViewById(context.getResources().getIdentifier(
                StringCipher.decode(new byte[]{}, 239), StringCipher.decode(new byte[]{}, 50),
                context.getPackageName()));
        cancelButton = layout.findViewById(context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, 177), StringCipher.decode(new byte[]{}, 232),
                context.getPackageName()));
        closeButton = layout.findViewById(context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, 48), StringCipher.decode(new byte[]{}, 178),
                context.getPackageName()));
        topAnchorId = getContext().getResources().getIdentifier(
                StringCipher.decode(new byte[]{}, 124), StringCipher.decode(new byte[]{}, 73),
                getContext().getPackageName());
        bottomAnchorId = getContext().getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, 222), StringCipher.decode(new byte[]{}, 125),
                getContext().getPackageName());
        footerLayout = layout.findViewById(topAnchorId);
        bottomLayout = layout.findViewById(bottomAnchorId);
        // The stored mode decides which of the two blocks is placed below the other
        RelativeLayout.LayoutParams lp;
        // Fresh params replace the XML ones for the moved view: full width, wrapped height and a
        // 20 dp gap under its anchor; mode 0 moves bottomLayout, mode 1 moves footerLayout.
        if (layoutMode == 0) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, topAnchorId);
            lp.topMargin = DensityUtil.dipToPx(context, 20);
            bottomLayout.setLayoutParams(lp);
        } else if (layoutMode == 1) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, bottomAnchorId);
            lp.topMargin = DensityUtil.dipToPx(context, 20);
            footerLayout.setLayoutParams(lp);
        }
        // Fades the tapped view from alpha 0 to 1 over ANIM_DURATION, calls the optional
        // closeListener, then always dismisses, so the listener runs while the dialog is still
        // showing.
        closeButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0F, 1.0F}).setDuration(ANIM_DURATION).start();
                                               if (closeListener != null) {
                                                   closeListener.onClick(view);
                                               }
                                               PromoDialog.this.dismiss();
                                           }
                                       }
        );
        // Confirm and cancel only forward to their listeners and never dismiss the dialog
        // themselves.
        confirmButton.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 if (confirmListener != null) {
                                                     confirmListener.onClick(view);
                                                 }
                                             }
                                         }
        );

        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (cancelListener != null) {
                                                    cancelListener.onClick(view);
                                                }
                                            }
                                        }
        );

        DisplayMetrics dm = new DisplayMetrics();
        // The dialog's window exists from construction, so the display size can be read before any
        // content view is set.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int illustrationHeight = DensityUtil.dipToPx(context, 60);
        int contentHeight = DensityUtil.dipToPx(context, 340);
        // The debug text built here holds the content height, screen width and screen height; the
        // layout below does not depend on it.
        StringBuilder builder = new StringBuilder();
        InlineCalls.appendValue(new byte[]{}, 227, builder, contentHeight);
        InlineCalls.appendNextValue(new byte[]{}, 67, builder, screenWidth);
        String sizeLog = InlineCalls.appendLastValue(new byte[]{}, 37, builder, screenHeight);
        AppLog2.logDebug(StringCipher.decode(new byte[]{}, 63), sizeLog);
        // Only a width strictly greater than the height counts as landscape, so a square screen
        // takes the portrait branch.
        if (screenWidth > screenHeight) {
            // Landscape: the content size is bounded by the screen height
            int maxHeight = contentHeight > screenHeight ? screenHeight : contentHeight;
            // Example: if the dp conversions give 680 for 340, 120 for 60 and 20 for 10 on a 1000
            // by 600 screen, maxHeight is 600, so the content is 600 − 120 = 480 wide and 480 − 20
            // = 460 tall.
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                    (maxHeight - illustrationHeight),
                    maxHeight - illustrationHeight - DensityUtil.dipToPx(context, 10));
            contentParams.bottomMargin = -1 * illustrationHeight;
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            contentLayout.setLayoutParams(contentParams);
            // Logs maxHeight and illustrationHeight as debug text.
            String maxHeightLog = InlineCalls.appendLastValue(new byte[]{}, 144, new StringBuilder(), maxHeight);
            AppLog2.logDebug(StringCipher.decode(new byte[]{}, 83), maxHeightLog);
            String illustrationLog = InlineCalls.appendOnlyValue(new byte[]{}, 111, new StringBuilder(), illustrationHeight);
            AppLog2.logDebug(StringCipher.decode(new byte[]{}, 172), illustrationLog);
            int marginHorizontal = DensityUtil.dipToPx(context, 70);
            // The illustration is maxHeight minus 70 dp on each side; in the example above, with
            // 140 px for 70 dp, it is 600 − 280 = 320 px wide and 120 px tall.
            RelativeLayout.LayoutParams illustrationParams = new RelativeLayout.LayoutParams(
                    maxHeight - marginHorizontal * 2,
                    illustrationHeight);
            // The negative 34 dp bottom margin pulls the illustration down so that it overlaps the
            // top of the content block it sits above.
            illustrationParams.bottomMargin = DensityUtil.dipToPx(context, -34);
            illustrationParams.topMargin = DensityUtil.dipToPx(context, 10);
            illustrationParams.addRule(RelativeLayout.ABOVE, contentId);
            illustrationParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            illustration.setLayoutParams(illustrationParams);
            int closeSize = DensityUtil.dipToPx(context, 40);
            // The 40 dp square close button gets params from InlineCalls keyed to the illustration
            // id, plus 10 dp left and 18 dp top margins; only landscape repositions it, and
            // portrait keeps the XML placement.
            RelativeLayout.LayoutParams closeParams = InlineCalls.relativeParams(closeSize, closeSize, 1, illustrationId);
            closeParams.leftMargin = DensityUtil.dipToPx(context, 10);
            closeParams.topMargin = DensityUtil.dipToPx(context, 18);
            closeButton.setLayoutParams(closeParams);
        } else {
            // Portrait keeps the full 340 dp content height and fills the width minus 30 dp per
            // side; at 2 px per dp on a 1080 px wide screen that is 1080 − 120 = 960 px wide and
            // 680 px tall.
            int margin = DensityUtil.dipToPx(context, 30);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
            contentParams.rightMargin = margin;
            contentParams.leftMargin = margin;
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            contentLayout.setLayoutParams(contentParams);
            // The illustration spans the width minus 70 dp per side, and its −22 dp bottom margin
            // gives less overlap with the content than the −34 dp used in landscape.
            int marginHorizontal = DensityUtil.dipToPx(context, 70);
            RelativeLayout.LayoutParams illustrationParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, illustrationHeight);
            illustrationParams.rightMargin = marginHorizontal;
            illustrationParams.leftMargin = marginHorizontal;
            illustrationParams.bottomMargin = DensityUtil.dipToPx(context, -22);
            illustrationParams.addRule(RelativeLayout.ABOVE, contentId);
            illustrationParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            illustration.setLayoutParams(illustrationParams);
        }

        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = this.getWindow();
        if (window != null) {
            // Clearing the dim flag, a zero dim amount and a transparent background leave only the
            // inflated layout drawn over the screen behind. Zero decor padding and a window sized
            // to match its parent let that layout cover the whole window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.0f);
        }
    }

    /**
     * Length in milliseconds of the close button's alpha fade.
     */
    private static final long ANIM_DURATION = 300L;
}
