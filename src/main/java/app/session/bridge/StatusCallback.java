/*
 * Callback taking a String and an Integer through RxJava's BiConsumer, plus shared constants. The
 * interface copies its two states from the nested Keys holder, but decodes its own four string
 * keys with separate calls.
 */
package app.session.bridge;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface StatusCallback extends BiConsumer<String, Integer> {

    public static final class Keys {
        public static final Keys INSTANCE = new Keys();

        public static final String KEY_ALPHA = Base64Decryptor.decode(new byte[]{}, 109);
        public static final String KEY_BETA = StringDecoder.decode(new byte[]{}, 91);
        public static final String KEY_GAMMA = StringDecoder.decode(new byte[]{}, 226);
        public static final String KEY_DELTA = Base64Decryptor.decode(new byte[]{}, 77);

        public static final int STATE_ONE = 1;
        public static final int STATE_TWO = 2;

        private Keys() {
            // Singleton
        }
    }

    Keys DEFAULT_KEYS = Keys.INSTANCE;

    int STATE_ONE = Keys.STATE_ONE;
    int STATE_TWO = Keys.STATE_TWO;

    /**
     * These shadow the same-named fields in Keys, so StatusCallback.KEY_ALPHA reads this value,
     * not Keys.KEY_ALPHA.
     */
    String KEY_ALPHA = StringDecoder.decode(new byte[]{}, 177);
    String KEY_BETA = Base64Decryptor.decode(new byte[]{}, 127);
    String KEY_GAMMA = StringDecoder.decode(new byte[]{}, 2);
    String KEY_DELTA = Base64Decryptor.decode(new byte[]{}, 80);
}
