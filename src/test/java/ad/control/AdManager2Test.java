package ad.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * AdManager2: a dialog ad counts as showing from onShow until its status turns to SHOW; the count does not go below
 * zero, and ads that are not dialog ads are not counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManager2Test {

    @Test
    public void dialogAdShowingCountedFromShowUntilStatusShow() {
        AdManager2 manager = AdManager2.getInstance();
        AdRequest dialog = new AdRequest();
        dialog.dialogAd = true;
        dialog.status = AdRequest.STATUS_SHOW;
        AdRequest plain = new AdRequest();

        manager.changeStatus(dialog);
        assertFalse(manager.isDialogADShowing());

        manager.onShow(plain);
        assertFalse(manager.isDialogADShowing());

        manager.onShow(dialog);
        assertTrue(manager.isDialogADShowing());

        manager.changeStatus(dialog);
        assertFalse(manager.isDialogADShowing());
    }
}
