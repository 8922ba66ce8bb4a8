package com.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.appcompat.widget.Toolbar;

import com.cxt.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The titled container page (route /open/activity/container_title, in the manifest) binds its layout before it looks
 * for its fragment: the page's title goes to the toolbar of its included app bar, its fragment to its container. It then
 * stops at its first log line (the app's logger asks for a hidden key, ""), as the README documents.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ContainerTitleActivityTest {

    @Test
    public void titleReachesTheToolbarOfTheAppBar() {
        ActivityController<ContainerTitleActivity> controller = Robolectric.buildActivity(ContainerTitleActivity.class);
        assertThrows(LinkageError.class, controller::create);
        ContainerTitleActivity page = controller.get();

        assertEquals(R.id.container, page.getContentViewId());
        page.setTitle("Settings");
        assertEquals("Settings", ((Toolbar) page.findViewById(R.id.app_bar)).getTitle().toString());
    }
}
