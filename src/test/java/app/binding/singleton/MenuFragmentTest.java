package app.binding.singleton;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.AppHolder;
import app.ui.dialog.ExitDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The menu page: its exit action ({@link ShowSheetAction}) shows the exit sheet over the page, in the page's own
 * fragment manager. Nothing in the program names the page or its actions yet, so it is hosted here as the other
 * pages' tests host theirs (a FragmentActivity adding it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MenuFragmentTest {

    @Test
    public void exitActionShowsTheExitSheetOverThePage() {
        AppHolder.application = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuFragment page = new MenuFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        new ShowSheetAction(page).invoke();
        page.getChildFragmentManager().executePendingTransactions();

        Fragment shown = page.getChildFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof ExitDialogFragment);
        assertTrue(((ExitDialogFragment) shown).getDialog().isShowing());
    }
}
