/*
 * Box subclass picked for TYPE. Its field parser reads a fixed run of fields: five ints, then two
 * shorts, then two bytes. parseContent skips whatever part of the body those reads leave.
 */
package com.bytedance.adsdk.mp4.box;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.mp4.parser.io.BoxInputStream;

import java.io.IOException;

public class SampleEntryBox extends Box {
    public static final int TYPE = Box.fourCcToInt(StringDecoder.decryptString(new byte[]{}, 175));
    public int dataRefIndex;  // 数据参考索引
    public int reserved1;  // 预留字段
    public int reserved2;  // 预留字段
    public int channelCount;  // 声道数量
    public int sampleSize;
    public short channelInfo;  // 声道信息
    public short depthInfo;
    public byte stateFlag;  // 状态标志
    public byte extraFlag;  // 扩展标志

    @Override
    public void parseFields(BoxInputStream in) throws IOException {

        // The reads must follow the on-stream layout. Moving any one of them shifts every later
        // field onto the wrong bytes.
        this.dataRefIndex = in.readInt();
        this.reserved1 = in.readInt();
        this.reserved2 = in.readInt();
        this.channelCount = in.readInt();
        this.sampleSize = in.readInt();
        this.channelInfo = in.readShort();
        this.depthInfo = in.readShort();
        this.stateFlag = in.readByte();
        this.extraFlag = in.readByte();
    }
}
