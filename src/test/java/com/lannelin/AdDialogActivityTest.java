package com.lannelin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cxt.swwfksl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad dialog page (in the manifest) stays up on back and closes from its close button. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AdDialogActivityTest {

    @Test
    public void dialogClosesFromItsButtonOnly() {
        AdDialogActivity activity = Robolectric.buildActivity(AdDialogActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ahz).performClick();
        assertTrue(activity.isFinishing());
    }
}
