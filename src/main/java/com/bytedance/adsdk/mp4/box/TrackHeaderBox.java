/*
 * Box subclass that only supplies TYPE, so parseContent skips its body unparsed.
 */
package com.bytedance.adsdk.mp4.box;

import com.strings.codec.runtime.StringDecoder;

public class TrackHeaderBox extends Box {
    public static final int TYPE = Box.fourCcToInt(StringDecoder.decryptString(new byte[]{}, 192));
}
