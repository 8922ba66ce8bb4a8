// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.util.DirectIpProbe (the SDK is not in this build): its text format and immutable-list helpers; only the members its callers use.
package com.bytedance.sdk.component.net.request.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DirectIpProbe {
    public DirectIpProbe() {
    }
    public static String format(String format, Object[] args) {
        return String.format(Locale.US, format, args);
    }
    @SafeVarargs
    public static <T> List<T> immutableList(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }
}
