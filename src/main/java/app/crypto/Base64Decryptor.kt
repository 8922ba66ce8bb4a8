/*
 * Decodes Base64 bytes into raw bytes and then passes them, with the caller's key, to
 * StringDecoder.decryptString to get the final string. Decoding uses a 256-entry inverse table.
 * Each entry is a sextet 0..63, JUMP for a byte to skip, PAD for padding, or some other negative
 * value for an invalid byte. A fast loop converts whole four-byte groups. A byte-by-byte state
 * machine takes over whenever a group holds anything other than plain sextets. The remaining
 * public functions are aliases that all delegate to decodeString.
 */
package app.crypto

import app.model3.Base64Table
import com.strings.codec.runtime.StringDecoder

object Base64Decryptor {

    /** Table entry of a byte that is skipped. */
    private const val JUMP = -1

    /** Table entry of the padding byte. */
    private const val PAD = -2

    /**
     * Base64 解码后再做字符串解密。
     *
     * @param base64Bytes Base64 编码的字节
     * @param key 字符串解密的密钥
     * @return 解密后的字符串
     */
    @JvmStatic
    fun decodeString(
        base64Bytes: ByteArray,
        key: Int
    ): String {
        val input = base64Bytes
        val resultBytes: ByteArray

        // The index is the unsigned byte value, so bytes 0x80..0xFF map to entries 128..255 rather
        // than to negative indexes.
        val base64Inverse = Base64Table.decodeTable
        // Allows three output bytes per four input bytes, so 8 input bytes give a 6-byte buffer;
        // skipped bytes and padding leave it partly filled, and it is trimmed at the end.
        val buffer = ByteArray(input.size * 3 / 4)
        var inputOffset = 0
        var inputLimit = input.size
        var outputOffset = 0
        // Also serves as the success flag: every error path clears it, and it is checked after the
        // loop to decide whether to throw.
        var checkPadding = true
        // States 0 to 3 count the sextets held in base64Value for the current group; 4 means a pad
        // came after two sextets, and 5 means the group was closed by padding.
        var state = 0
        var base64Value = 0

        while (inputOffset < inputLimit) {
            // The fast path runs only in state 0, that is, at a group boundary.
            when (state) {
                /**
                 * Fast path: decodes four bytes at a time as long as no byte of the group
                 * is skipped, padding or invalid.
                 */
                0 -> {
                    while (inputOffset + 4 <= inputLimit) {
                        // Any negative entry sets the sign bit of the ORed result, so one check
                        // catches a skipped, padding or invalid byte; for sextets 1,2,3,4 the
                        // value is 270532, written as bytes 4, 32, 196.
                        base64Value = base64Inverse[input[inputOffset].toInt().and(0xFF)].shl(18) or
                            base64Inverse[input[inputOffset + 1].toInt().and(0xFF)].shl(12) or
                            base64Inverse[input[inputOffset + 2].toInt().and(0xFF)].shl(6) or
                            base64Inverse[input[inputOffset + 3].toInt().and(0xFF)]
                        // inputOffset has not moved, so the slow path restarts at the first byte
                        // of this group.
                        if (base64Value < 0) {
                            // A skipped, padding or invalid byte in the group:
                            // continue byte by byte below
                            break
                        }
                        buffer[outputOffset + 2] = base64Value.toByte()
                        buffer[outputOffset + 1] = base64Value.shr(8).toByte()
                        buffer[outputOffset] = base64Value.shr(16).toByte()
                        inputOffset += 4
                        outputOffset += 3
                    }
                    if (inputOffset >= inputLimit) {
                        // All input has been consumed
                        break
                    }
                }
            }
            // Consumes exactly one byte per pass, whether the fast path just stopped or the state
            // is mid-group.
            val byteValue = base64Inverse[input[inputOffset++].toInt().and(0xFF)]
            when (state) {
                0 -> when {
                    byteValue >= 0 -> {
                        base64Value = byteValue; ++state
                    }
                    // An invalid byte or a premature pad in state 0 or 1 discards all output and
                    // ends decoding.
                    byteValue != JUMP -> {
                        outputOffset = 0; checkPadding = false; break
                    }
                }

                1 -> when {
                    byteValue >= 0 -> {
                        base64Value = base64Value.shl(6) or byteValue; ++state
                    }
                    byteValue != JUMP -> {
                        outputOffset = 0; checkPadding = false; break
                    }
                }

                2 -> when {
                    byteValue >= 0 -> {
                        base64Value = base64Value.shl(6) or byteValue; ++state
                    }
                    byteValue == PAD -> {
                        // Two sextets make 12 bits, and shr(4) keeps the top 8 as the single
                        // output byte; state 4 then requires a second pad.
                        buffer[outputOffset++] = base64Value.shr(4).toByte(); state = 4
                    }

                    byteValue != JUMP -> {
                        outputOffset = 0; checkPadding = false; break
                    }
                }

                3 -> when {
                    byteValue >= 0 -> {
                        base64Value = base64Value.shl(6) or byteValue; buffer[outputOffset + 2] =
                            base64Value.toByte(); buffer[outputOffset + 1] =
                            base64Value.shr(8).toByte(); buffer[outputOffset] =
                            base64Value.shr(16).toByte(); outputOffset += 3; state = 0
                    }

                    byteValue == PAD -> {
                        // Three sextets make 18 bits; shr(10) and shr(2) yield the two output
                        // bytes and drop the 2 spare low bits.
                        buffer[outputOffset + 1] = base64Value.shr(2)
                            .toByte(); buffer[outputOffset] =
                            base64Value.shr(10).toByte(); outputOffset += 2; state = 5
                    }

                    byteValue != JUMP -> {
                        outputOffset = 0; checkPadding = false; break
                    }
                }

                4 -> when {
                    byteValue == PAD -> ++state
                    byteValue != JUMP -> {
                        outputOffset = 0; checkPadding = false; break
                    }
                }

                // Once padding is complete, only skipped bytes may follow.
                5 -> if (byteValue != JUMP) {
                    outputOffset = 0; checkPadding = false; break
                }
            }
        }
        // Input that ends mid-group without padding is still accepted for states 2 and 3; state 1
        // (6 bits) and state 4 (a lone pad) are errors, while states 0 and 5 are already complete.
        if (checkPadding) {
            if (state == 1) {
                outputOffset = 0; checkPadding = false
            }
            if (state == 2) {
                buffer[outputOffset++] = base64Value.shr(4).toByte()
            } else if (state == 3) {
                buffer[outputOffset++] = base64Value.shr(10).toByte()
                buffer[outputOffset++] = base64Value.shr(2).toByte()
            } else if (state == 4) {
                outputOffset = 0; checkPadding = false
            }
        }
        // Any error reported by the state machine surfaces here as IllegalArgumentException with
        // an empty message.
        if (!checkPadding) throw IllegalArgumentException("")
        // Returns the buffer itself when it was filled exactly, and copies only when bytes were
        // skipped or padded.
        val stringBytes = if (outputOffset == buffer.size) {
            buffer
        } else {
            buffer.copyOf(outputOffset)
        }
        resultBytes = stringBytes
        return StringDecoder.decryptString(resultBytes, key)
    }

    // Callers ask for the same decoding under these names.
    @JvmStatic fun decrypt(base64Bytes: ByteArray, key: Int) = decodeString(base64Bytes, key)
    @JvmStatic fun decode(base64Bytes: ByteArray, key: Int) = decodeString(base64Bytes, key)
    @JvmStatic fun decodeImpl(base64Bytes: ByteArray, key: Int) = decodeString(base64Bytes, key)
    @JvmStatic fun decryptString(base64Bytes: ByteArray, key: Int) = decodeString(base64Bytes, key)
    @JvmStatic fun d(base64Bytes: ByteArray, key: Int) = decodeString(base64Bytes, key)
    @JvmStatic fun decryptStringKey(base64Bytes: ByteArray, key: Int) = decodeString(base64Bytes, key)
}
