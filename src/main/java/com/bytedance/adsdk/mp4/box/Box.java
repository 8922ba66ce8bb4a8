package com.bytedance.adsdk.mp4.box;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.mp4.parser.io.BoxInputStream;

import java.io.IOException;

public class Box {
    public int size;  // box大小
    public int boxType;  // box 类型
    public int offset;  // box 在文件中起始偏移量
    public int version;

    // Packs the four characters into an int, first character in the lowest byte.
    public static int fourCcToInt(String fourCc) {
        if (TextUtils.isEmpty(fourCc) || fourCc.length() != 4) {
            return -1159790593;
        }
        return ((0xFF & fourCc.charAt(0)) |
                ((0xFF & fourCc.charAt(1)) << 8) |
                ((0xFF & fourCc.charAt(2)) << 16) |
                ((0xFF & fourCc.charAt(3)) << 24));
    }

    public void parseFields(BoxInputStream in) throws IOException {
    }

    public void parseContent(BoxInputStream in) throws IOException {
        int size = in.available();
        parseFields(in);
        int readSize = size - in.available();
        // Skips whatever the field parser left unread in this box.
        if (readSize > this.size) {
            throw new IOException(StringDecoder.decryptString(new byte[]{}, 72));
        } else if (readSize < this.size) {
            in.skip(this.size - readSize);
        }
    }
}
