/*
 * Before each test, shows ExitDialogFragment on a FragmentActivity, with the application and the
 * ActivityTracker registered the way start-up does. Each test then clicks one of the two buttons
 * through the binding and checks whether the dialog closed and whether the host is finishing.
 */
package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.fragment.AppHolder;
import app.lifecycle2.ActivityTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The exit dialog: its cancel button only closes the dialog; its exit button closes it and finishes the activities
 * the activity tracker has recorded (registered at start by the module initialiser, as here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ExitDialogFragmentTest {

    private FragmentActivity host;
    private ExitDialogFragment dialog;

    @Before
    public void showDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // AppHolder.application and the lifecycle callbacks must be set before the activity is
        // built, so the tracker records the host when it is created.
        AppHolder.application = app;
        app.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new ExitDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "exit");
        // show only queues a transaction; executing it now makes getDialog non-null and showing
        // before the assertion.
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void cancelClosesTheDialogOnly() {
        dialog.binding.textView2.performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        // A dismissed DialogFragment no longer holds its Dialog, so null means the dialog closed.
        assertNull(dialog.getDialog());
        assertFalse(host.isFinishing());
    }

    @Test
    public void exitFinishesTheTrackedActivities() {
        // textView1 is the exit button: after the click, the host, which the tracker recorded, is
        // finishing.
        dialog.binding.textView1.performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertNull(dialog.getDialog());
        assertTrue(host.isFinishing());
    }
}
