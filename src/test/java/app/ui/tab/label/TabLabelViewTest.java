/*
 * Checks that removing a tab label from its parent and adding it back leaves it with a single
 * child, so a second attach does not build a second label layout.
 */
package app.ui.tab.label;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.cxt.swwfksl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tab label that is detached and attached again keeps one label layout. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TabLabelViewTest {

    @Test
    public void reattachKeepsOneLabelLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Built in code with no attribute set, and given a colour and text before its first
        // attach.
        TabLabelView label = new TabLabelView(activity, null, 0);
        label.setTextColors(R.color.mgj);
        label.setText("Wi-Fi");
        parent.addView(label);
        parent.removeView(label);
        parent.addView(label);
        // One child after two attaches; a label that added its layout on every attach would have
        // two here.
        assertEquals(1, label.getChildCount());
    }
}
