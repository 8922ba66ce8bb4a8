/*
 * Picks one entry at random from a JSON object holding two parallel arrays, one of entry objects
 * and one of integer weights, with each entry's chance proportional to its weight. It returns that
 * entry's two integer fields as a Pair. Empty input, missing fields, mismatched array lengths and
 * parse errors all end in the (-1, -1) pair, so callers must treat -1 as "nothing chosen".
 */
package app.ads.nativead.view.config;

import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;

import java.util.Random;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedSelector {
    public static Pair<Integer, Integer> pickWeighted(String jsonString) {
        try {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 12), Base64Decryptor.decodeString(new byte[]{}, 216) + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 29), StringDecoder.decryptString(new byte[]{}, 117) + jsonObject);
            JSONArray entries = jsonObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 118));
            JSONArray weights = jsonObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 120));

            // If either array is absent, optJSONArray returns null and length() throws, which the
            // outer catch turns into (-1, -1) just like a length mismatch.
            if (weights.length() != entries.length()) {
                throw new Exception(StringDecoder.decryptString(new byte[]{79, -46, 64, -85, 3, -70, 76, 95, -15, 123, -17, -12, 91, -97, 122, 4, 17, 54, 113, -82, -64, 50, 120, 54, -13, -5, 16, -120, -123, -86}, 205));
            }
            if (entries.length() == 0) {
                return new Pair<>(-1, -1);
            }
            // A lone entry is returned without reading its weight, so it is chosen even when that
            // weight is zero.
            if (entries.length() == 1) {
                JSONObject entry = entries.getJSONObject(0);
                // The -1 fallback makes a missing or non-integer field come back as -1 rather than
                // 0.
                int seatId = entry.optInt(Base64Decryptor.decodeString(new byte[]{}, 19), -1);
                int bidId = entry.optInt(StringDecoder.decryptString(new byte[]{}, 191), -1);
                return new Pair<>(seatId, bidId);
            }
            int totalWeight = 0;
            for (int i = 0; i < weights.length(); i++) {
                totalWeight += weights.getInt(i);
            }
            // nextInt requires a positive bound, so an all-zero weight list, or a sum that
            // overflows to a negative int, throws here and is caught below.
            int randomValue = new Random().nextInt(totalWeight);
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{56, 74, 88, 103, 111, 56, 113, 65, 43, 121, 90, 106, 81, 103, 80, 57, 52, 56, 68, 72, 74, 119, 61, 61, 10}, 159), Base64Decryptor.decodeString(new byte[]{}, 206) + totalWeight);
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{99, 66, 86, 103, 73, 48, 111, 65, 101, 54, 98, 106, 119, 111, 78, 57, 89, 48, 66, 72, 112, 119, 61, 61, 10}, 95), Base64Decryptor.decodeString(new byte[]{49, 87, 106, 53, 69, 90, 65, 106, 50, 79, 108, 71, 122, 71, 74, 66, 55, 122, 68, 105, 86, 101, 57, 88, 10}, 86) + randomValue);

            // Pick the entry whose cumulative weight range contains the random value
            int cumulativeWeight = 0;
            // Each index owns a run of randomValue values as long as its weight: with weights [2,
            // 3, 5] and total 10, values 0–1 pick index 0, 2–4 pick index 1, and 5–9 pick index 2;
            // for randomValue 4, the running sum goes 2 (4 < 2 fails) then 5 (4 < 5 holds), giving
            // index 1.
            for (int i = 0; i < weights.length(); i++) {
                cumulativeWeight += weights.getInt(i);
                if (randomValue < cumulativeWeight) {
                    JSONObject entry = entries.getJSONObject(i);
                    int seatId = entry.optInt(Base64Decryptor.decodeString(new byte[]{}, 202), -1);
                    int bidId = entry.optInt(Base64Decryptor.decodeString(new byte[]{}, 74), -1);
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{122, 113, 118, 101, 110, 102, 83, 43, 120, 82, 104, 100, 102, 68, 51, 68, 51, 102, 55, 53, 71, 81, 61, 61, 10}, 188), StringDecoder.decryptString(new byte[]{}, 244) + seatId);
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{79, 70, 48, 111, 97, 119, 74, 73, 77, 43, 54, 114, 105, 115, 115, 49, 75, 119, 103, 80, 55, 119, 61, 61, 10}, 99), Base64Decryptor.decodeString(new byte[]{68, 53, 52, 104, 121, 72, 106, 114, 72, 67, 113, 97, 69, 73, 75, 99, 57, 77, 101, 70, 75, 73, 103, 61, 10}, 173) + bidId);
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{76, 69, 107, 56, 102, 120, 90, 99, 74, 47, 113, 47, 110, 116, 56, 104, 80, 120, 119, 98, 43, 119, 61, 61, 10}, 17), Base64Decryptor.decodeString(new byte[]{}, 199) + i);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 229), StringDecoder.decryptString(new byte[]{}, 77) + weights.getInt(i));
                    return new Pair<>(seatId, bidId);
                }
            }
        } catch (Exception e) {
            // Every failure inside the try is logged here, and control falls through to the (-1,
            // -1) result.
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 15), StringDecoder.decryptString(new byte[]{}, 57) + e.getMessage(), e);
        }
        // Also reached when the loop ends without a match, so this is the single fallback result.
        return new Pair<>(-1, -1);
    }
}
