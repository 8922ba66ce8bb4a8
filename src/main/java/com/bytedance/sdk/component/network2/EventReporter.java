/*
 * Saves and reloads one event string per request type, using the storage that CacheFactory
 * configures for that type. Only reportType 1 does anything: for other types report saves an empty
 * map and loadString returns "". Both methods swallow all exceptions.
 */
package com.bytedance.sdk.component.network2;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.cache2.CacheFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class EventReporter {

    public static void  report(Context context,int reportType,String eventJson,int requestType) {
        try{
            Map<String, String> reportObject = new LinkedHashMap<>();
            switch (reportType) {
                case 1:
                    reportObject.put(cacheKey(requestType), eventJson);
                    break;
                default:
                    break;
            }

            // Logs before saving, even for report types that add nothing to the map.
            ConfigLog.debug(StringDecoder.decryptString(new byte[]{}, 100), Base64Decryptor.decodeString(new byte[]{}, 56)+eventJson);
            // Saving is skipped when the type has no storage. A null config would throw, and the
            // catch block swallows that.
            if (CacheFactory.getInstance().getConfig(requestType).getStorage() != null) {
                CacheFactory.getInstance().getConfig(requestType).getStorage().save(context,reportObject );
            }

        }catch (Exception e){

        }

    }


    public static String loadString(Context context,int reportType,int requestType) {
        String loadString = "";
        try {
            switch (reportType) {
                case 1:
                    loadString = CacheFactory.getInstance().getConfig(requestType).getStorage() != null ? CacheFactory.getInstance().getConfig(requestType).getStorage().getString(context,cacheKey(requestType),"") : "";
                    break;
                default:
                    break;
            }
        }catch (Exception e){

        }
        // loadString is declared as String, so this only turns a null from storage into "".
        loadString = loadString instanceof String ? String.valueOf(loadString) : "";

        return loadString;
    }

    private static String cacheKey(int requestType){
        // Example: requestType 7 gives the decoded prefix followed by "7", so each request type
        // has its own key.
        return StringDecoder.decryptString(new byte[]{}, 184) + requestType;
    }
}
