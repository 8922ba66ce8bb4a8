/*
 * Sends one NTP client request over UDP and derives the clock offset and round-trip delay from the
 * server's reply. requestTime builds a 48-byte packet and stamps it with writeTimestamp. It then
 * receives the reply into the same buffer, checks it with validatePacket and converts its
 * timestamps with readTimestamp. The four result fields read by the getters change only after a
 * successful request, so after a failure they keep their earlier values, or zero.
 */
package app.bitmap;

import android.os.SystemClock;

import com.strings.codec.runtime.StringDecoder;

import app.text.common.base.codec.StringCodec;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class NtpClient {
    private static final boolean ENABLED = true;

    private static final int NTP_PORT = 123;

    private static final int PACKET_LENGTH = 48;

    private static final int LEAP_NO_WARNING = 0;
    private static final int NTP_VERSION = 3;
    private static final int REFERENCE_TIMESTAMP_OFFSET = 24;
    private static final int RECEIVE_TIMESTAMP_OFFSET = 32;
    private static final int TRANSMIT_TIMESTAMP_OFFSET = 40;
    private static final long NTP_EPOCH_OFFSET = 2208988800L;

    private static final int LEAP_UNSYNC = 3;
    private static final int MODE_CLIENT = 3;
    private static final int MODE_SERVER = 4;
    private static final int MODE_BROADCAST = 5;

    private static final int STRATUM_UNSYNC = 16;
    private static final int MAX_STRATUM = 15;

    private long clockOffset;
    private long correctedTime;
    private long responseUptime;
    private long networkDelay;

    /**
     * Rejects a reply in four cases: the leap indicator marks the server clock as unsynchronized,
     * the mode is neither server nor broadcast, the stratum lies outside 1..15, or the transmit
     * timestamp is zero. The messages for mode and stratum carry the offending value.
     */
    private static void validatePacket(byte leap, byte mode, int stratum, long transmitTime) throws NtpException {
        if (leap == LEAP_UNSYNC) {
            throw new NtpException(StringDecoder.decryptString(new byte[]{}, 34));
        } else {
            if ((mode != MODE_SERVER) && (mode != MODE_BROADCAST)) {
                StringBuilder builder = new StringBuilder();
                throw new NtpException(StringBuilderHelper.buildWithNumber(new byte[]{}, 46, builder, mode));
            } else if (stratum == 0 || stratum > MAX_STRATUM) {
                StringBuilder builder = new StringBuilder();
                throw new NtpException(StringBuilderHelper.buildWithNumber(new byte[]{}, 100, builder, stratum));
            }
            if (transmitTime == 0) {
                throw new NtpException(StringDecoder.decryptString(new byte[]{}, 72));
            }
        }
    }

    /**
     * Writes 32 bits of seconds since 1900, then 32 bits of fraction. For 1500 ms, seconds becomes
     * 1 + 2208988800 and the fraction 500 * 2^32 / 1000 = 0x80000000, giving bytes 80 00 00. A
     * time of 0 writes all zeros.
     */
    private void writeTimestamp(byte[] buffer, int offset, long time) {
        if (time == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
            return;
        }

        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;

        seconds += NTP_EPOCH_OFFSET;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        long fraction = milliseconds * 0x100000000L / 1000L;

        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);

        // the lowest fraction byte is filled with random noise
        buffer[offset++] = (byte) (Math.random() * 255.0);
    }

    /**
     * Reads four bytes big-endian as an unsigned value, mapping each negative Java byte back into
     * 0..255; byte -1 becomes 127 + 128 = 255.
     */
    private long readUnsignedInt32(byte[] buffer, int offset) {
        int i0 = buffer[offset];
        i0 = ((i0 & 0x80) == 0x80) ? (i0 & 0x7F) + 0x80 : i0;
        int i1 = buffer[offset + 1];
        i1 = ((i1 & 0x80) == 0x80) ? (i1 & 0x7F) + 0x80 : i1;
        int i2 = buffer[offset + 2];
        i2 = ((i2 & 0x80) == 0x80) ? (i2 & 0x7F) + 0x80 : i2;
        int i3 = buffer[offset + 3];
        i3 = ((i3 & 0x80) == 0x80) ? (i3 & 0x7F) + 0x80 : i3;

        return ((long) i0 << 24) +
                ((long) i1 << 16) +
                ((long) i2 << 8) +
                (long) i3;
    }

    /**
     * Converts back to Unix milliseconds, truncating the fraction, so 0x80000000 gives 500 ms.
     */
    private long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsignedInt32(buffer, offset);
        long fraction = readUnsignedInt32(buffer, offset + 4);
        if (seconds == 0L && fraction == 0L) {
            return 0L; // 0 means the timestamp is not initialized or invalid
        }

        long time = (seconds - NTP_EPOCH_OFFSET) * 1000L;
        long fractionMillis = (fraction * 1000L) / 0x100000000L;

        return time + fractionMillis;
    }

    public long getClockOffset() {
        return clockOffset;
    }

    /**
     * Only resolves the name; true means an address was found, and no packet is sent to the host.
     */
    public boolean isHostReachable(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            if (address != null)
                return true;
        } catch (UnknownHostException e) {
            return false;
        }

        return false;
    }

    public long getNetworkDelay() {
        return networkDelay;
    }

    public long getCorrectedTime() {
        return correctedTime;
    }

    public long getResponseUptime() {
        return responseUptime;
    }

    /**
     * Returns true after storing fresh results, and false on any exception or rejected packet. The
     * round trip is measured with elapsed realtime, so wall-clock changes during the request do
     * not distort it.
     */
    public boolean requestTime(String host, int timeout) {
        if (!ENABLED)
            return false;

        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[PACKET_LENGTH];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

            // Mode 3 goes in the low three bits and version 3 in bits 3..5, giving 3 | 24 = 27
            // with leap bits 0.
            buffer[0] = MODE_CLIENT | (NTP_VERSION << 3);

            long requestTicks = System.currentTimeMillis();
            long requestTime = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET, requestTicks);

            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long responseTime = SystemClock.elapsedRealtime();

            byte leap = (byte) ((buffer[0] >> 6) & 0x3);
            byte mode = (byte) (buffer[0] & 0x7);
            int stratum = (int) (buffer[1]) & 0xff;

            // In the NTP layout offset 24 is the originate field, where the server echoes the
            // transmit time that was written at offset 40.
            long responseOriginate = readTimestamp(buffer, REFERENCE_TIMESTAMP_OFFSET);
            long requestReceive = readTimestamp(buffer, RECEIVE_TIMESTAMP_OFFSET);
            long responseTransmit = readTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET);
            // The local arrival time is the send wall-clock time plus the elapsed-realtime round
            // trip.
            long responseReceive = requestTicks + (responseTime - requestTime);

            validatePacket(leap, mode, stratum, responseTransmit);

            // Round trip minus the server's processing time. With send 1000, server receive 1600,
            // server transmit 1610 and a 120 ms round trip, delay is 120 - 10 = 110.
            long delay = (responseTime - requestTime) - (responseTransmit - requestReceive);

            // In the same example arrival is 1120, so offset = ((1600 - 1000) + (1610 - 1120)) / 2
            // = 545 ms by which the local clock is behind.
            long offset = ((requestReceive - responseOriginate) + (responseTransmit - responseReceive)) / 2;

            AppLog2.logDebug2(ServerClock.TAG, StringDecoder.decryptString(new byte[]{}, 86) + address.toString() + StringCodec.decodeString(new byte[]{}, 244) + delay);
            AppLog2.logDebug2(ServerClock.TAG, StringDecoder.decryptString(new byte[]{}, 27) + delay + StringDecoder.decryptString(new byte[]{}, 89) + offset + StringDecoder.decryptString(new byte[]{}, 111));

            clockOffset = offset;
            // correctedTime is the server time at arrival; paired with responseUptime, a caller
            // can advance it by later elapsed-realtime readings.
            correctedTime = responseReceive + offset;
            responseUptime = responseTime;
            networkDelay = delay;
        } catch (Exception e) {
            AppLog2.logDebug2(ServerClock.TAG, StringCodec.decodeString(new byte[]{}, 7) + host + StringCodec.decodeString(new byte[]{}, 101) + e.getMessage());
            return false;
        } finally {
            if (socket != null)
                socket.close();
        }

        return true;
    }

    public static class NtpException extends Exception {
        public NtpException(String message) {
            super(message);
        }
    }
}
