// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.api.Encoder (the SDK is not in this build): the codec
// that stored keys and values pass through; encrypt/decrypt are encode/decode of strings, version 0 unless told.
package com.bytedance.sdk.component.storage.api;

public interface Encoder {
    <T> T decode(T src);

    <T> String encode(T src);

    int getKeyLength();

    default int getVersion() {
        return 0;
    }

    default String decrypt(String src) {
        return decode(src);
    }

    default String encrypt(String src) {
        return encode(src);
    }
}
