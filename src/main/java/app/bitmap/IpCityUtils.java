/*
 * Fetches location data over HTTP, stores three fields from the JSON reply in KeyValueStore, and
 * offers getters that read stored entries. The getters return "" when their entry is absent,
 * except getCountry2, which falls back to the device locale. The single instance is created on
 * first use.
 */
package app.bitmap;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.Locale;

import app.crypto.Base64Decryptor;
import app.http.HttpClient;
import app.http.HttpClient2;
import app.http.HttpResponse;

import org.json.JSONObject;

public class IpCityUtils {
    public static String TAG = "NetIpCityUtils";
    private static IpCityUtils instance;

    /**
     * Created on the first call and reused by every later call.
     */
    public static IpCityUtils getInstance() {
        if (instance == null) {
            instance = new IpCityUtils();
        }
        return instance;
    }

    // Requests the location data once and stores its three fields; skipped when already stored.
    public void fetchIpCity() {
        if (TextUtils.isEmpty(KeyValueStore.getString5(StringDecoder.decryptString(new byte[]{}, 131), ""))) {
            HttpClient2 client = HttpClient2.getInstance();
            HttpClient.Callback2 callback = new HttpClient.Callback2() {
                @Override
                public void onResponse(HttpResponse httpResponse) {
                    // The reply body is read through getUrl(); an empty reply is only logged and
                    // nothing is stored.
                    if (!TextUtils.isEmpty(httpResponse.getUrl())) {
                        try {
                            // optString gives "" for a missing field, so a reply lacking one field
                            // still overwrites that stored value with "".
                            JSONObject jsonObject = new JSONObject(httpResponse.getUrl());
                            String firstValue = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 249));
                            String secondValue = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 255));
                            String thirdValue = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 234));
                            KeyValueStore.putString3(Base64Decryptor.decodeString(new byte[]{}, 225), secondValue);
                            KeyValueStore.putString3(StringDecoder.decryptString(new byte[]{}, 41), firstValue);
                            KeyValueStore.putString3(Base64Decryptor.decodeString(new byte[]{}, 82), thirdValue);
                            AppLog2.logDebug(IpCityUtils.TAG, StringDecoder.decryptString(new byte[]{}, 29) + secondValue + Base64Decryptor.decodeString(new byte[]{}, 161) + firstValue + StringDecoder.decryptString(new byte[]{}, 104) + thirdValue);
                        } catch (Exception e) {
                            // A parse failure is logged and leaves earlier stored values as they
                            // were.
                            e.printStackTrace();
                            AppLog2.logDebug(IpCityUtils.TAG, StringDecoder.decryptString(new byte[]{}, 252) + e.getMessage());
                        }
                    } else {
                        AppLog2.logDebugTraced(IpCityUtils.TAG, StringDecoder.decryptString(new byte[]{}, 229));
                    }
                }
            };
            // The request is asynchronous, so fetchIpCity returns before anything is stored, and a
            // second call made in the meantime passes the check and requests again.
            client.getAsync(Base64Decryptor.decodeString(new byte[]{}, 170), null, callback, Base64Decryptor.decodeString(new byte[]{}, 189));
        }
    }

    public String getCity() {
        // Returns "" when nothing is stored under this key.
        return KeyValueStore.getString5(StringDecoder.decryptString(new byte[]{}, 90), "");
    }

    public String getLocationInfo() {
        return KeyValueStore.getString5(StringDecoder.decryptString(new byte[]{}, 223), "");
    }

    // Falls back to the device locale's country when nothing is stored.
    public String getCountry2() {
        String storedCountry = KeyValueStore.getString5(StringDecoder.decryptString(new byte[]{}, 104), "");
        return TextUtils.isEmpty(storedCountry) ? Locale.getDefault().getCountry() : storedCountry;
    }
}
