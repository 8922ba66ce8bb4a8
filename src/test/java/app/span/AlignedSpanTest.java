package app.span;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Paint;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.widget.ViewHost;

/**
 * The aligned spans: the alignment follows the view's gravity (LEFT and RIGHT are taken before
 * CENTER, and swap in RTL; START and END, which hold their bits, keep to the text's direction); a span group reports the widest width it has seen and never less.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlignedSpanTest {

    private static OutlineSpan spanFor(int gravity, int direction) {
        // An unattached view resolves no direction of its own, so the view answers the one given
        TextView view = new TextView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getLayoutDirection() {
                return direction;
            }
        };
        view.setGravity(gravity);
        return new OutlineSpan(new ViewHost(view));
    }

    @Test
    public void alignmentFollowsGravityAndDirection() {
        assertEquals(Layout.Alignment.ALIGN_NORMAL,
                spanFor(Gravity.LEFT | Gravity.CENTER_VERTICAL, View.LAYOUT_DIRECTION_LTR).getAlignment());
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE,
                spanFor(Gravity.LEFT, View.LAYOUT_DIRECTION_RTL).getAlignment());
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE,
                spanFor(Gravity.RIGHT, View.LAYOUT_DIRECTION_LTR).getAlignment());
        assertEquals(Layout.Alignment.ALIGN_NORMAL,
                spanFor(Gravity.RIGHT, View.LAYOUT_DIRECTION_RTL).getAlignment());
        assertEquals(Layout.Alignment.ALIGN_NORMAL,
                spanFor(Gravity.START, View.LAYOUT_DIRECTION_RTL).getAlignment());
        // CENTER holds the CENTER_HORIZONTAL bit but not all of LEFT's or RIGHT's bits
        assertEquals(Layout.Alignment.ALIGN_CENTER,
                spanFor(Gravity.CENTER, View.LAYOUT_DIRECTION_LTR).getAlignment());
    }

    @Test
    public void spanGroupKeepsTheWidestSize() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        ViewHost host = new ViewHost(view);
        SpanGroup group = new SpanGroup(host, new OutlineSpan(host), new GradientSpan(host));
        Paint paint = new Paint();
        paint.setTextSize(40);
        int wide = group.getSize(paint, "wide text here", 0, 14, null);
        int narrow = group.getSize(paint, "i", 0, 1, null);
        assertEquals((int) paint.measureText("wide text here"), wide);
        assertEquals(wide, narrow);
    }
}
