package app.bitmap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Base64;

import org.junit.Test;

/** Base64Codec (and StringCodec on top): the standard alphabet and padding, both ways, and the refusals of malformed input. */
public class Base64CodecTest {

    @Test
    public void encodesAndDecodesEveryPaddingCaseLikeTheStandardCodec() {
        // lengths 1..6 cover two pads, one pad and none, alone and after a full group; bytes with the top bit set
        // cover the sign handling
        byte[] all = {(byte) 0xFF, 0x00, (byte) 0x80, 0x7F, (byte) 0xFB, (byte) 0xEF};
        for (int n = 1; n <= all.length; n++) {
            byte[] data = new byte[n];
            System.arraycopy(all, 0, data, 0, n);
            String expected = Base64.getEncoder().encodeToString(data);
            assertEquals("encode " + n, expected, Base64Codec.encode(data));
            assertArrayEquals("decode " + n, data, Base64Codec.decode(expected));
        }
        assertEquals("", Base64Codec.encode(new byte[0]));
        assertArrayEquals(new byte[0], Base64Codec.decode(""));
    }

    @Test
    public void decodeSkipsWhitespaceBetweenGroups() {
        assertArrayEquals("hello!".getBytes(), Base64Codec.decode("aGVs\r\nbG8h \t"));
    }

    @Test
    public void decodeRefusesMalformedInput() {
        assertNull("length not a multiple of 4", Base64Codec.decode("aGVsb"));
        assertNull("character outside the alphabet", Base64Codec.decode("aG*s"));
        assertNull("character outside the alphabet before one pad", Base64Codec.decode("aG*="));
        assertNull("two pads with leftover bits", Base64Codec.decode("QR=="));
        assertNull("one pad with leftover bits", Base64Codec.decode("QUF="));
        assertNull("pad before data", Base64Codec.decode("QU=B"));
        assertNull(Base64Codec.decode(null));
        assertNull(Base64Codec.encode(null));
    }

    @Test
    public void stringCodecGivesEmptyTextForMalformedInput() {
        assertEquals("héllo", new String(Base64Codec.decode(StringCodec.encode("héllo"))));
        assertEquals("hello", StringCodec.decode("aGVsbG8="));
        assertEquals("", StringCodec.decode("aGVsbG8"));
    }
}
