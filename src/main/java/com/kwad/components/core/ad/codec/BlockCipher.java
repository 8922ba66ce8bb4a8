/*
 * Encrypts a 64-bit value into a Base64 string and back, using a 32-round cipher that splits the
 * block into four 16-bit words. encryptToString runs encryptBlock and packs the result big-endian.
 * decryptToLong unpacks exactly eight bytes and runs decryptBlock, which undoes the rounds in
 * reverse order. Every round applies a keyed byte permutation, substituteForward or its inverse,
 * built from four key-schedule entries and SBoxTable.
 */
package com.kwad.components.core.ad.codec;

import com.kwad.sdk.core.crypto.Base64Codec;

import java.nio.ByteBuffer;

import app.crypto.Base64Decryptor;

public final class BlockCipher {

	/**
	 * Indices are taken mod 10, so at least ten entries are needed. Each entry must lie in 0..255,
	 * because it is XORed into an sBox index.
	 */
	private final int[] keySchedule;

	private BlockCipher(int[] keys) {
		this.keySchedule = keys;
	}

	public static BlockCipher create(int[] keys) {
		return new BlockCipher(keys);
	}

	/**
	 * Throws a RuntimeException carrying the input when the decoded bytes are null or not exactly
	 * eight.
	 */
	public final long decryptToLong(String encoded) {
		byte[] decodeBase64ToBytes = Base64Codec.getDecoder().decode(encoded);
		if (decodeBase64ToBytes == null || decodeBase64ToBytes.length != 8) {
			throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 188) + encoded);
		}
		return decryptBlock(ByteBuffer.wrap(decodeBase64ToBytes).getLong(), this.keySchedule);
	}

	public final String encryptToString(long value) {
		byte[] array = ByteBuffer.allocate(8).putLong(encryptBlock(value, this.keySchedule)).array();
		return Base64Codec.getEncoder().encodeToString(array);
	}

	// Runs the 32 rounds of encryptBlock backwards.
	private static long decryptBlock(long block, int[] keys) {
		// Each inverse round must get the same i as the forward round it undoes, because i picks
		// the keys and its counter i + 1 is XORed in.
		for (int i = 31; i > 23; i--) {
			block = mixRight(i, keys, block);
		}
		for (int i = 23; i > 15; i--) {
			block = mixLeft(i, keys, block);
		}
		for (int i = 15; i > 7; i--) {
			block = mixRight(i, keys, block);
		}
		for (int i = 7; i >= 0; i--) {
			block = mixLeft(i, keys, block);
		}
		return block;
	}

	/**
	 * Eight rounds of one rule alternate with eight of the other, twice. i runs from 0 to 31 and
	 * picks the keys, and i + 1 is the round counter.
	 */
	private static long encryptBlock(long block, int[] keys) {
		for (int i = 0; i < 8; i++) {
			block = encryptRoundLeft(i, keys, block);
		}
		for (int i = 8; i < 16; i++) {
			block = encryptRoundRight(i, keys, block);
		}
		for (int i = 16; i < 24; i++) {
			block = encryptRoundLeft(i, keys, block);
		}
		for (int i = 24; i < 32; i++) {
			block = encryptRoundRight(i, keys, block);
		}
		return block;
	}

	/**
	 * With words w1 (top) to w4 and G = substituteForward, returns G(w1)^w4^(i+1), G(w1), w2, w3.
	 * The >>> keeps the sign bit out of w1.
	 */
	private static long encryptRoundLeft(int i, int[] keys, long block) {
		long word = block >>> 48;
		return (substituteForward(i, keys, word) << 32) | ((substituteForward(i, keys, word) ^ ((block & 65535) ^ (i + 1))) << 48) | (((block >> 32) & 65535) << 16) | ((block >> 16) & 65535);
	}

	/**
	 * Returns w4, G(w1), w2^w1^(i+1), w3, so the counter lands in the third word.
	 */
	private static long encryptRoundRight(int i, int[] keys, long block) {
		long word = block >>> 48;
		return (((block & 65535) << 48) | (substituteForward(i, keys, word) << 32) | ((((block >> 32) & 65535) ^ word) ^ (i + 1)) << 16) | ((block >> 16) & 65535);
	}

	/**
	 * Undoes encryptRoundLeft. substituteInverse of the second word recovers w1, and the first
	 * word XOR the second XOR the counter gives back w4.
	 */
	private static long mixLeft(int i, int[] keys, long block) {
		long word = (block >> 32) & 65535;
		return ((i + 1) ^ ((block >>> 48) ^ word)) | ((block & 65535) << 16) | (substituteInverse(i, keys, word) << 48) | (((block >> 16) & 65535) << 32);
	}

	/**
	 * Undoes encryptRoundRight. The recovered w1, XORed with the third word and the counter, gives
	 * w2, and the top word w4 returns to the bottom.
	 */
	private static long mixRight(int i, int[] keys, long block) {
		long word = (block >> 32) & 65535;
		long substituted = substituteInverse(i, keys, word);
		return (((substituteInverse(i, keys, word) ^ (((block >> 16) & 65535) ^ (i + 1))) << 32) | (substituted << 48) | ((block & 65535) << 16) | (block >>> 48));
	}

	/**
	 * Four keyed steps over the word's two bytes, using keys[(4i..4i+3) mod 10]. For i = 2 that is
	 * keys[8], keys[9], keys[0] and keys[1].
	 */
	private static long substituteForward(int i, int[] keys, long word) {
		int low = (int) (255 & word);
		int index = low ^ keys[i * 4 % 10];
		int high = (int) (word >>> 8);
		int left = SBoxTable.sBox[index] ^ high;
		int keyed = left ^ keys[(i * 4 + 1) % 10];
		int right = low ^ SBoxTable.sBox[keyed];
		int mixed = left ^ SBoxTable.sBox[right ^ keys[(i * 4 + 2) % 10]];
		return ((long) mixed << 8) | (SBoxTable.sBox[keys[((i * 4) + 3) % 10] ^ mixed] ^ right);
	}

	/**
	 * Replays substituteForward's steps backwards with the keys from 4i+3 down to 4i. Because of
	 * this, feeding it substituteForward's output for the same i returns the original word.
	 */
	private static long substituteInverse(int i, int[] keys, long word) {
		int high = (int) (word >>> 8);
		int index = keys[((i * 4) + 3) % 10] ^ high;
		long low = 255 & word;
		int left = (int) (low ^ SBoxTable.sBox[index]);
		int right = high ^ SBoxTable.sBox[left ^ keys[(i * 4 + 2) % 10]];
		int key = keys[(i * 4 + 1) % 10];
		int mixedLeft = left ^ SBoxTable.sBox[right ^ key];
		int mixedRight = right ^ SBoxTable.sBox[mixedLeft ^ keys[(i * 4) % 10]];
		return (((long) mixedRight) << 8) | mixedLeft;
	}

	// The cipher's byte substitution table (the SKIPJACK F-table that Skip32 uses).
	static final class SBoxTable {
		static final int[] sBox = {
			163, 215, 9, 131, 248, 72, 246, 244, 179, 33, 21, 120, 153, 177, 175, 249,
			231, 45, 77, 138, 206, 76, 202, 46, 82, 149, 217, 30, 78, 56, 68, 40,
			10, 223, 2, 160, 23, 241, 96, 104, 18, 183, 122, 195, 233, 250, 61, 83,
			150, 132, 107, 186, 242, 99, 154, 25, 124, 174, 229, 245, 247, 22, 106, 162,
			57, 182, 123, 15, 193, 147, 129, 27, 238, 180, 26, 234, 208, 145, 47, 184,
			85, 185, 218, 133, 63, 65, 191, 224, 90, 88, 128, 95, 102, 11, 216, 144,
			53, 213, 192, 167, 51, 6, 101, 105, 69, 0, 148, 86, 109, 152, 155, 118,
			151, 252, 178, 194, 176, 254, 219, 32, 225, 235, 214, 228, 221, 71, 74, 29,
			66, 237, 158, 110, 73, 60, 205, 67, 39, 210, 7, 212, 222, 199, 103, 24,
			137, 203, 48, 31, 141, 198, 143, 170, 200, 116, 220, 201, 93, 92, 49, 164,
			112, 136, 97, 44, 159, 13, 43, 135, 80, 130, 84, 100, 38, 125, 3, 64,
			52, 75, 28, 115, 209, 196, 253, 59, 204, 251, 127, 171, 230, 62, 91, 165,
			173, 4, 35, 156, 20, 81, 34, 240, 41, 121, 113, 126, 255, 140, 14, 226,
			12, 239, 188, 114, 117, 111, 55, 161, 236, 211, 142, 98, 139, 134, 16, 232,
			8, 119, 17, 190, 146, 79, 36, 197, 50, 54, 157, 207, 243, 166, 187, 172,
			94, 108, 169, 19, 87, 37, 181, 227, 189, 168, 58, 1, 5, 89, 42, 70
		};
	}
}
