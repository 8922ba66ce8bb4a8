/*
 * Builds a registry from three notification hosts, two of which report the same settings channel,
 * and checks that it keeps two of them, in the order they were added.
 */
package app.api.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;

import app.core.api.notification.PermissionSettings;

/** ItemRegistry.Builder.addItem: one host per maker channel; a later host of a channel already held is dropped. */
public class ItemRegistryTest {

    /**
     * Makes a host whose only behaviour is returning the given settings; its permission and prompt
     * methods do nothing, since the registry's choice here turns on the settings alone.
     */
    private static NotificationHost host(final PermissionSettings settings) {
        return new NotificationHost() {
            @Override
            public PermissionSettings getSettings() {
                return settings;
            }

            @Override
            public void requestNotificationPermission() {
            }

            @Override
            public void setPromptEnabled(Context context, boolean enabled) {
            }
        };
    }

    @Test
    public void keepsFirstHostOfEachChannel() {
        NotificationHost huawei = host(PermissionSettings.HUAWEI);
        NotificationHost vivo = host(PermissionSettings.VIVO);
        ItemRegistry registry = new ItemRegistry.Builder()
                .addItem(huawei)
                .addItem(host(PermissionSettings.HUAWEI))
                .addItem(vivo)
                .build();
        assertEquals(2, registry.getItems().size());
        // assertSame checks identity: the kept HUAWEI host must be the first instance, not the
        // later one with equal settings.
        assertSame(huawei, registry.getItems().get(0));
        assertSame(vivo, registry.getItems().get(1));
    }
}
