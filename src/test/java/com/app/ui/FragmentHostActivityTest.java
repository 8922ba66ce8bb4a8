package com.app.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The host activity (in the manifest) closes itself when its intent names no fragment it can find. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FragmentHostActivityTest {

    @Test
    public void hostWithoutFragmentFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class);
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent)
                .create().get();
        assertTrue(activity.isFinishing());
    }
}
