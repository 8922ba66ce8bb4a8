/*
 * Box subclass picked for TYPE. Its field parser reads two ints, timescale first and then
 * duration, so swapping the reads would swap the values. parseContent skips any remaining body
 * bytes.
 */
package com.bytedance.adsdk.mp4.box;

import java.io.IOException;

import app.crypto.Base64Decryptor;
import com.bytedance.adsdk.mp4.parser.io.BoxInputStream;

public class HandlerBox extends Box {
    public static final int TYPE = Box.fourCcToInt(Base64Decryptor.decodeString(new byte[]{}, 103));
    public int duration;  // 播放时长
    public int timescale;  // 时间度量

    @Override
    public void parseFields(BoxInputStream in) throws IOException {
        this.timescale = in.readInt();
        this.duration = in.readInt();
    }
}
