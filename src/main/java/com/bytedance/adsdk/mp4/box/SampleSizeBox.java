/*
 * Box subclass picked for TYPE. Its field parser reads count, then flags, then asks for up to five
 * bytes into data. parseContent skips the rest of the body.
 */
package com.bytedance.adsdk.mp4.box;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.mp4.parser.io.BoxInputStream;

import java.io.IOException;

public class SampleSizeBox extends Box {
    public static final int TYPE = Box.fourCcToInt(StringDecoder.decryptString(new byte[]{}, 40));
    public int flags;
    public int count;
    /**
     * The array length is what sets how many bytes parseFields requests.
     */
    public byte[] data = new byte[5];

    @Override
    public void parseFields(BoxInputStream in) throws IOException {
        this.count = in.readInt();
        this.flags = in.readInt();
        in.read(this.data, 0, this.data.length);
    }
}
