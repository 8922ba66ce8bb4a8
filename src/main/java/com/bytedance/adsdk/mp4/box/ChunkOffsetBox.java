/*
 * Box subclass that BoxParser picks when the type read equals TYPE. Its field parser reads one int
 * into chunkCount, and parseContent skips the rest of the body.
 */
package com.bytedance.adsdk.mp4.box;

import java.io.IOException;

import app.crypto.Base64Decryptor;
import com.bytedance.adsdk.mp4.parser.io.BoxInputStream;

public class ChunkOffsetBox extends Box {
    public static final int TYPE = Box.fourCcToInt(Base64Decryptor.decodeString(new byte[]{}, 146));
    public int chunkCount;

    @Override
    public void parseFields(BoxInputStream in) throws IOException {
        this.chunkCount = in.readInt();
    }
}
