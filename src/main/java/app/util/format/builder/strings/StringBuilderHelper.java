// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package app.util.format.builder.strings;

public class StringBuilderHelper {
    public StringBuilderHelper() {}
    public static java.lang.StringBuilder builderOf(java.lang.String p0) { return new StringBuilder(p0); }
    public static class BuilderOf {
        public BuilderOf() {}
        public app.util.format.builder.strings.StringBuilderHelper.BuilderOf.Append append(java.lang.String p0) { StringBuilder b = new StringBuilder(); b.append(p0); return null; }
        public static class Append {
            public Append() {}
            public app.util.format.builder.strings.StringBuilderHelper.BuilderOf.Append append(java.lang.String p0) { StringBuilder b = new StringBuilder(); b.append(p0); return null; }
        }
    }
}
