/*
 * Implementation of ItemModel that is registered through the @Service annotation under
 * ItemModel.class. Both getters decode their value from a byte array each time they are called:
 * getId uses StringDecoder and getName uses Base64Decryptor.
 */
package app.ui.service;

import app.crypto.Base64Decryptor;
import binding.model.ItemModel;

import com.didi.drouter.annotation.Service;
import com.strings.codec.runtime.StringDecoder;

@Service(function = ItemModel.class)
public final class ServiceImpl2 implements ItemModel {
    static {
        Base64Decryptor.decodeString(new byte[]{}, 53);
    }

    @Override
    public Object getId() {
        // A new decode runs on every call, and the result is returned as an Object.
        return StringDecoder.decryptString(new byte[]{}, 95);
    }

    @Override
    public String getName() {
        return Base64Decryptor.decodeString(new byte[]{}, 106);
    }
}
