/*
 * Base for gravity-aligned replacement spans: it keeps the host, maps the host view's gravity to a
 * paragraph Layout.Alignment, and offers a bit test that needs every bit of a flag to be set.
 */
package app.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.core.AdError2;
import app.widget.ViewHost;

/**
 * 封装实现了按照控件的gravity对齐的{@link ReplacementSpan}<br/>
 */
public abstract class BaseAlignedSpan extends ReplacementSpan implements AlignmentSpan {
    @NonNull
    public final AdError2 host;

    public BaseAlignedSpan(@NonNull AdError2 host) {
        this.host = host;
    }

    @Override
    public Layout.Alignment getAlignment() {
        int gravity = ((ViewHost) host).view.getGravity();
        boolean rtl = ((ViewHost) host).view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // START is tested before LEFT because its bits include LEFT's; START and END already
        // follow layout direction, so only LEFT and RIGHT swap in RTL.
        if (hasFlag(gravity, Gravity.START)) {
            return Layout.Alignment.ALIGN_NORMAL;
        } else if (hasFlag(gravity, Gravity.END)) {
            return Layout.Alignment.ALIGN_OPPOSITE;
        } else if (hasFlag(gravity, Gravity.LEFT)) {
            return rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        } else if (hasFlag(gravity, Gravity.RIGHT)) {
            return rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
        } else if (hasFlag(gravity, Gravity.CENTER) || hasFlag(gravity, Gravity.CENTER_HORIZONTAL)) {
            return Layout.Alignment.ALIGN_CENTER;
        } else {
            return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /**
     * All bits must match: gravity 0x03 passes for flag 0x01, but gravity 0x01 fails for flag
     * 0x03.
     */
    public boolean hasFlag(int flag, int flagValue) {
        return (flag & flagValue) == flagValue;
    }
}
