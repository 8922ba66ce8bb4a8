package app.databinding.keys;

import app.crypto.Base64Decryptor;

public final class BindingKeys {

    public static final BindingKeys NULL_INSTANCE = null;

    static {
        // The decoded value is discarded
        Base64Decryptor.decrypt(new byte[]{}, 137);
    }
}
