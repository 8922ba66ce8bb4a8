// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.utils.ReaderUtils: a plain stand-in with only the members the tree calls; reads a stream or reader to a string.
package com.kwad.sdk.crash.utils;

public class ReaderUtils {
    public ReaderUtils() {}
    public static java.lang.String readToString(java.io.InputStream in) throws java.io.IOException {
        return readToString(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
    }
    public static java.lang.String readToString(java.io.InputStreamReader reader) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        int n;
        while ((n = reader.read(buf)) != -1) {
            sb.append(buf, 0, n);
        }
        return sb.toString();
    }
    public static java.lang.String readString(java.io.InputStreamReader reader) throws java.io.IOException {
        return readToString(reader);
    }
}
