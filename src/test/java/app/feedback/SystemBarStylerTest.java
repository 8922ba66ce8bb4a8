/*
 * A detached view gets fixed layout params of height 100, addStatusBarPadding is called before any
 * layout pass, and the new height is compared with SystemBarStyler's own status-bar height.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SystemBarStyler: a view of fixed height grows by the status bar, also before its first layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemBarStylerTest {

    @Test
    public void fixedHeightViewGrowsByTheStatusBarBeforeLayout() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        // A fixed 100 px height, rather than MATCH_PARENT or WRAP_CONTENT, is the case where a
        // height can simply be increased.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100));
        SystemBarStyler.INSTANCE.addStatusBarPadding(context, view);
        // The expected value uses getStatusBarHeight, so it holds whatever height the test
        // environment reports.
        assertEquals(100 + SystemBarStyler.INSTANCE.getStatusBarHeight(context), view.getLayoutParams().height);
    }
}
