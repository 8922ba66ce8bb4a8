package com.kwad.components.core.ad.codec;

import com.kwad.sdk.core.crypto.Base64Codec;

import java.nio.ByteBuffer;

import app.crypto.Base64Decryptor;

public final class BlockCipher {

	private final int[] keySchedule;

	private BlockCipher(int[] keys) {
		this.keySchedule = keys;
	}

	public static BlockCipher create(int[] keys) {
		return new BlockCipher(keys);
	}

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

	private static long encryptRoundLeft(int i, int[] keys, long block) {
		long word = block >>> 48;
		return (substituteForward(i, keys, word) << 32) | ((substituteForward(i, keys, word) ^ ((block & 65535) ^ (i + 1))) << 48) | (((block >> 32) & 65535) << 16) | ((block >> 16) & 65535);
	}

	private static long encryptRoundRight(int i, int[] keys, long block) {
		long word = block >>> 48;
		return (((block & 65535) << 48) | (substituteForward(i, keys, word) << 32) | ((((block >> 32) & 65535) ^ word) ^ (i + 1)) << 16) | ((block >> 16) & 65535);
	}

	private static long mixLeft(int i, int[] keys, long block) {
		long word = (block >> 32) & 65535;
		return ((i + 1) ^ ((block >>> 48) ^ word)) | ((block & 65535) << 16) | (substituteInverse(i, keys, word) << 48) | (((block >> 16) & 65535) << 32);
	}

	private static long mixRight(int i, int[] keys, long block) {
		long word = (block >> 32) & 65535;
		long substituted = substituteInverse(i, keys, word);
		return (((substituteInverse(i, keys, word) ^ (((block >> 16) & 65535) ^ (i + 1))) << 32) | (substituted << 48) | ((block & 65535) << 16) | (block >>> 48));
	}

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
}
