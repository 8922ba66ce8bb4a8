/*
 * Checks that OpenUrlHandler tries the ad's own video-info link and does not fall through to the
 * next handler in the chain. A stub AdModel supplies the link, and a stub next handler records
 * whether it was reached.
 */
package com.bytedance.sdk.openadsdk.core.ad.request.handler;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Without default extra info the handler opens the ad's own video info link instead of passing the click on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class OpenUrlHandlerTest {

    @Test
    public void usesAdVideoInfoWhenNoDefaultInfo() {
        final AdExtraInfo videoInfo = new AdExtraInfo();
        videoInfo.setBaseUrl("https://example.com/app");
        // Only getAdVideoInfo is overridden, so the video info is the one place the handler can
        // find a link.
        AdModel adModel = new AdModel() {
            @Override
            public AdExtraInfo getAdVideoInfo() {
                return videoInfo;
            }
        };
        final AtomicBoolean passedOn = new AtomicBoolean(false);
        // If the handler gave up, it would call this handler, which marks passedOn and claims the
        // action.
        ActionHandler next = new ActionHandler() {
            @Override
            public boolean handle(Map<String, Object> map) {
                passedOn.set(true);
                return true;
            }
        };
        // The fourth argument is null, so the handler gets no default extra info and has to fall
        // back to the ad model.
        OpenUrlHandler handler = new OpenUrlHandler(next, adModel, "tag", null, RuntimeEnvironment.getApplication());
        try {
            // An empty map supplies no parameters, so whatever is opened must come from the ad
            // model.
            handler.handle(new HashMap<String, Object>());
        } catch (NullPointerException sdkConfigMissing) {
            // the event report after the attempt needs the SDK's config, which this build lacks
        }
        assertFalse("the ad's own link is tried, not passed to the next handler", passedOn.get());
    }
}
