/*
 * Splits a JSON array, given as the first argument's string form, into groups of the size given by
 * the second argument. Each group is wrapped in an object under one decoded key.
 */
package com.bytedance.adsdk.expression;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数组拆分为多个对象
 */
public class JsonArrayChunker implements Evaluator {
    @Override
    public Object evaluate(JSONObject data,Object[] arguments) {

        if (arguments == null || arguments.length != 2) {
            return null;
        }

        String obj = String.valueOf(arguments[0]);
        JSONArray result = new JSONArray();

        try {
            JSONArray original = new JSONArray(obj);
            int chunkSize = Integer.parseInt(String.valueOf(arguments[1]));

            // With 5 elements and chunkSize 2, i takes the values 0, 2 and 4, which produces
            // chunks of 2, 2 and 1 elements.
            for (int i = 0; i < original.length(); i += chunkSize) {
                JSONObject singleObj = new JSONObject();
                JSONArray chunk = new JSONArray();

                for (int j = 0; j < chunkSize; j++) {
                    // Stops the last chunk early when the array length is not a multiple of
                    // chunkSize.
                    if (i + j >= original.length()) {
                        break;
                    }
                    chunk.put(original.optJSONObject(i + j));
                }

                singleObj.put(Base64Decryptor.decodeString(new byte[]{}, 203), chunk);
                result.put(singleObj);
            }
        }catch (Throwable e){

        }
        return result;
    }
}
