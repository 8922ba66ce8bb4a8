package app.common.text.format.builder;

/** Starts the string builders that tags and keys are assembled in. */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
