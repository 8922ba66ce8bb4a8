/*
 * Checks the rules ConfigBuilder.setProtocols applies to a protocol list and what the built
 * RequestConfig keeps. A list that lacks REQUIRED, contains DISALLOWED or contains a null entry is
 * rejected with IllegalArgumentException. DROPPED is removed from an accepted list. The same
 * builder is used for every call, so only the last, accepted call decides the state that is
 * checked.
 */
package com.bytedance.sdk.component.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * RequestConfig.ConfigBuilder.setProtocols: the list must hold the required protocol and neither the disallowed one nor null;
 * a dropped protocol is taken out of the list that is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RequestConfigProtocolsTest {

    @Test
    public void protocolsNeedRequiredRefuseDisallowedAndDropDropped() {
        RequestConfig.ConfigBuilder builder = new RequestConfig.ConfigBuilder();
        try {
            builder.setProtocols(Arrays.asList(Protocol.PREFERRED));
            fail("a list without the required protocol is refused");
        } catch (IllegalArgumentException expected) {
        }
        try {
            builder.setProtocols(Arrays.asList(Protocol.REQUIRED, Protocol.DISALLOWED));
            fail("a list with the disallowed protocol is refused");
        } catch (IllegalArgumentException expected) {
        }

        try {
            // The entry that is refused is null itself; the list does hold REQUIRED.
            builder.setProtocols(Arrays.asList(Protocol.REQUIRED, null));
            fail("a list with a null entry is refused");
        } catch (IllegalArgumentException expected) {
        }

        // With REQUIRED, DROPPED and PREFERRED, the builder keeps REQUIRED then PREFERRED, in
        // their original order.
        builder.setProtocols(Arrays.asList(Protocol.REQUIRED, Protocol.DROPPED, Protocol.PREFERRED));
        assertEquals(Arrays.asList(Protocol.REQUIRED, Protocol.PREFERRED), builder.protocols);
        // The removal carries over into the RequestConfig built from this builder.
        assertFalse(new RequestConfig(builder).protocols.contains(Protocol.DROPPED));
    }
}
