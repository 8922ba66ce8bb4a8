package app.dialog.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cxt.swwfksl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The web dialog (route /open/dialog/web; nothing in the build shows it, so it is shown here on a plain activity, as a
 * page would show it with its arguments): the title from its arguments reaches its toolbar, then it stops where it asks
 * the router for its web page, by a hidden route ("", which ARouter refuses). Its argument keys are hidden strings ("").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebDialogFragmentTest {

    @Test
    public void titleFromItsArgumentsReachesTheToolbar() {
        ARouter.init(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebDialogFragment dialog = WebDialogFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("", "Help");
        dialog.setArguments(args);

        assertThrows(HandlerException.class, () -> dialog.showNow(host.getSupportFragmentManager(), "web"));
        assertEquals("Help", dialog.title);
        Toolbar toolbar = dialog.requireView().findViewById(R.id.toolbar);
        assertEquals("Help", toolbar.getTitle().toString());
    }
}
