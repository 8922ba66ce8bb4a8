package app.event.registry;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Singleton.getInstance: one shared instance per class; a class that cannot be made gives null instead of failing. */
public class SingletonTest {

    public static class Counter extends Singleton {
    }

    public abstract static class Unmakeable extends Singleton {
    }

    @Test
    public void oneInstancePerClass() {
        Singleton first = Singleton.getInstance(Counter.class);
        assertNotNull(first);
        assertSame(first, Singleton.getInstance(Counter.class));
        assertNull(Singleton.getInstance(Unmakeable.class));
    }
}
