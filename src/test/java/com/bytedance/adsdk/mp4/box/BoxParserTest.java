package com.bytedance.adsdk.mp4.box;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.adsdk.mp4.parser.io.BoxInputStream;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Boxes laid one after another (size, type, content) are read one by one, each header where the last box ends. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BoxParserTest {

    @Test
    public void readsTwoBoxesInTurn() throws Exception {
        ByteBuffer bytes = ByteBuffer.allocate(20).putInt(4).putInt(0x41414141).putInt(7).putInt(0).putInt(0x42424242);
        bytes.flip();
        List<Box> boxes = BoxParser.parseBoxes(new BufferStream(bytes));
        assertEquals(2, boxes.size());
        assertEquals(0x41414141, boxes.get(0).boxType);
        assertEquals(4, boxes.get(0).size);
        assertEquals(0x42424242, boxes.get(1).boxType);
        assertEquals(12, boxes.get(1).offset);
    }

    private static class BufferStream extends BoxInputStream {
        private final ByteBuffer buffer;

        BufferStream(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override public int available() { return buffer.remaining(); }
        @Override public boolean matches(String s) { return true; }
        @Override public int position() { return buffer.position(); }
        @Override public void read(byte[] b, int off, int len) { buffer.get(b, off, len); }
        @Override public byte readByte() { return buffer.get(); }
        @Override public int readFourCc() { return buffer.getInt(); }
        @Override public int readInt() { return buffer.getInt(); }
        @Override public short readShort() { return buffer.getShort(); }
        @Override public void skip(int n) { buffer.position(buffer.position() + n); }
    }
}
