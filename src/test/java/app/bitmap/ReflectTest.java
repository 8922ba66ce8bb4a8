package app.bitmap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Reflect: a method is invoked with boxed arguments for its primitive parameters. */
public class ReflectTest {

    static class Target {
        private int add(int a, int b) {
            return a + b;
        }
    }

    @Test
    public void invokesMethodWithPrimitiveParameters() {
        assertEquals(5, Reflect.invokeMethod(new Target(), "add", 2, 3));
    }
}
