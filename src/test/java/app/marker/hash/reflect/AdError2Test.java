package app.marker.hash.reflect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** AdError2: call finds a method whose parameters take the arguments as a primitive and as a supertype. */
public class AdError2Test {

    static class Target {
        private String repeat(int count, CharSequence text) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < count; i++) {
                builder.append(text);
            }
            return builder.toString();
        }
    }

    @Test
    public void callsMethodWithPrimitiveAndSupertypeParameters() {
        String result = AdError2.Factory.create(Target.class).call(new Target(), "repeat", 2, "ab");
        assertEquals("abab", result);
    }
}
