/*
 * Holds a result code (default 0) and a label (default empty) and flattens them into a string map;
 * toText fills a fresh map and returns its toString form.
 */
package app.bridge;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import java.util.HashMap;

public class ProductInfo {

    private int code = 0;
    private String label = "";

    public void setCode(int code) {
        this.code = code;
    }

    public String toText() {
        HashMap<String, String> result = new HashMap<String, String>();
        fill(result);
        return result.toString();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void fill(HashMap<String, String> data) {
        // Keys come from the decoder calls, not literals; the code is stored as its decimal
        // string.
        data.put(StringDecoder.decryptString(new byte[]{}, 94), String.valueOf(getCode()));
        data.put(Base64Decryptor.decodeString(new byte[]{}, 13), getLabel());
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }
}
