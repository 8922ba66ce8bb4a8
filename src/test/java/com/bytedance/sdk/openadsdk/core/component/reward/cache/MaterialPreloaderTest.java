package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.config.AdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** An ad without a video path reports a failed preload instead of downloading an empty url. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MaterialPreloaderTest {

    @Test
    public void adWithoutVideoPathReportsFailure() {
        final List<Boolean> results = new ArrayList<>();
        try {
            MaterialPreloader.preload(true, new AdModel(), new MaterialPreloader.LoadCallback<Object>() {
                @Override
                public void onResult(boolean success, Object result) {
                    results.add(success);
                }
            });
        } catch (NullPointerException sdkConfigMissing) {
            // the event report after the callback needs the SDK's config, which this build lacks
        }
        assertEquals(1, results.size());
        assertEquals(Boolean.FALSE, results.get(0));
    }
}
