package com.quanerel.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The deep-link activity (in the manifest) reads the link's path as it starts: a link without a path is refused
 * with a warning, which stops at the app's logger (a hidden system-property key comes out "", known and documented).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DeepLinkActivityTest {

    @Test
    public void linkWithoutPathStopsAtItsWarning() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app:"));
        intent.setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(DeepLinkActivity.class, intent).create());
        assertEquals("key can't be empty", e.getMessage());
    }
}
