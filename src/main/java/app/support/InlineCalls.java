// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.support;

/**
 * Static text-joining helpers plus a reflective layout-params builder; none of them keeps any
 * state.
 */
public final class InlineCalls {

    private InlineCalls() {
    }

    /**
     * Appends the bytes, read with the platform default charset, then String.valueOf(value) to the
     * caller's builder and returns its whole content, earlier text included; e.g. builder "x",
     * bytes of "y", value 7 yields "xy7". The three methods below work the same way.
     */
    public static String appendLastValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendNextValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendOnlyValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /** Builds RelativeLayout.LayoutParams(width, height) with addRule(verb, anchor); reflective to stay JDK-only. */
    @SuppressWarnings("unchecked")
    public static <T> T relativeParams(int width, int height, int verb, int anchor) {
        try {
            Class<?> type = Class.forName("android.widget.RelativeLayout$LayoutParams");
            Object params = type.getConstructor(int.class, int.class).newInstance(width, height);
            type.getMethod("addRule", int.class, int.class).invoke(params, verb, anchor);
            // The cast is unchecked, so a wrong T fails only at the caller's assignment, with a
            // ClassCastException.
            return (T) params;
        } catch (ReflectiveOperationException e) {
            // Any failed lookup, construction or call is rethrown unchecked, keeping the original
            // exception as its cause.
            throw new IllegalStateException(e);
        }
    }
}
