/*
 * Checks that ResourceLoader.loadResponse returns a non-null response for a script name even after
 * the template store has been emptied.
 */
package com.bytedance.sdk.component.adexpress.cache;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.bytedance.sdk.component.adexpress.image.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ResourceLoader.loadResponse: with no template loaded, a resource request gets a result without a file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceLoaderTest {

    @Test
    public void requestWithNoTemplateGetsAResult() {
        // TemplateStore holds static state, so it is cleared first to keep a template left over
        // from another test from changing the outcome.
        TemplateStore.clear();
        assertNotNull(ResourceLoader.loadResponse("index.js", new ImageLoader.Callback(), null, null));
    }
}
