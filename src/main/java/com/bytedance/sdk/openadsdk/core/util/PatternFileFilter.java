/*
 * Accepts files whose whole name matches a pattern compiled once per filter instance; the
 * directory argument is ignored.
 */
package com.bytedance.sdk.openadsdk.core.util;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FilenameFilter {
    private Pattern pattern;

    public PatternFileFilter() {
        pattern = Pattern.compile(StringDecoder.decryptString(new byte[]{}, 227));
    }

    @Override
    public boolean accept(File dir, String filename) {
        // matches() needs the entire filename to fit the pattern, not just part of it.
        return pattern.matcher(filename).matches();
    }
}
