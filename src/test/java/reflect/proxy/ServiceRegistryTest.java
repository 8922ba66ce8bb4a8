package reflect.proxy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.runtime.FilterSpec;

/** ServiceRegistry.createInstance: an entry kept as a singleton (cache mode 2) is made once; a plain one each time. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ServiceRegistryTest {

    public static class Kept {
    }

    public static class Fresh {
    }

    @Test
    public void singletonMadeOncePlainMadeEachTime() {
        ServiceRegistry<Object> registry = new ServiceRegistry<>(Object.class);
        FilterSpec kept = new FilterSpec(6);
        kept.targetClass = Kept.class;
        kept.cacheMode = 2;
        FilterSpec fresh = new FilterSpec(6);
        fresh.targetClass = Fresh.class;

        assertSame(registry.createInstance(kept), registry.createInstance(kept));
        Object first = registry.createInstance(fresh);
        assertNotNull(first);
        assertNotSame(first, registry.createInstance(fresh));
    }
}
