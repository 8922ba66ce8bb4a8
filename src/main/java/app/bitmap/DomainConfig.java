/*
 * Builds a request URL from a host and a path, after choosing which domain goes between them. init
 * keeps an application context in appContext, checkDomainNW picks the domain, and getUrlPath joins
 * host, domain and path. When isCheckHost is true, the domain is chosen by the locale's country.
 * It prefers the value given to setTempByndDomain in the overseas case, or to
 * setDefaultPmHostPrimaryDomain otherwise. Failing those, it uses a primary or secondary domain
 * decrypted once from an asset file. getAppId, readFromAsset and assetExists all read appContext,
 * so init must run before any of them.
 */
package app.bitmap;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;

import org.json.JSONObject;

public class DomainConfig {
    /**
     * 是否已从assets加载过域名
     */
    private static boolean isLoadPmDomain = false;
    /**
     * 当前使用的域名
     */
    private static String getUrlHostDomain =  StringDecoder.decryptString(new byte[]{}, 145);
    /**
     * 从assets解密出的主域名
     */
    private static String pmHostPrimaryDomain = "";
    /**
     * 从assets解密出的备用域名
     */
    private static String pmHostSecondaryDomain = "";
    /**
     * 默认主域名(非海外时优先使用)
     */
    private static String defaultPmHostPrimaryDomain = "";
    /**
     * 临时域名(海外时优先使用)
     */
    private static String tempPmHostDomain = "";

    private static final String ENCODE_key1 = StringDecoder.decryptString(new byte[]{}, 133);
    private static final String ENCODE_key2 = StringDecoder.decryptString(new byte[]{}, 192);
    private static final String ENCODE_assetsDirPath = Base64Decryptor.decodeString(new byte[]{}, 98);
    private static final String CONFIG_Suffix = StringDecoder.decryptString(new byte[]{}, 0);
    public static final String CONFIG_FILE_NAME = Base64Decryptor.decodeString(new byte[]{}, 1);

    private static String getUrlPath(Context context, String urlHost, String urlPath) {
        // A null or empty host ends the method here with an empty string, before any joining.
        if (TextUtils.isEmpty(urlHost)) {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 44), Base64Decryptor.decodeString(new byte[]{}, 64));
            return "";
        }

        // A non-empty path that does not start with the decoded marker gets a decoded prefix put
        // in front of it.
        if (!TextUtils.isEmpty(urlPath) && !urlPath.startsWith(StringDecoder.decryptString(new byte[]{}, 193))) {
            StringBuilder sb = new StringBuilder();
            urlPath = ParamBuilder.StringBuilderHelper.buildWithDecodedPrefix(new byte[]{-97}, 230, sb, urlPath);
        }


        // Makes sure the host ends with the decoded suffix before anything is appended to it.
        if (!urlHost.endsWith(StringDecoder.decryptString(new byte[]{}, 133))) {
            StringBuilder sb = ParamBuilder.StringBuilderHelper.newBuilder(urlHost);
            urlHost = ParamBuilder.StringBuilderHelper.appendDecodedAndBuild(new byte[]{36}, 221, sb);
        }

        // When the chosen domain ends with the decoded marker, the path is appended from its
        // second character on, so its first character is dropped. Otherwise host, domain and path
        // are joined by the helper unchanged.
        if (getUrlHostDomain.endsWith(Base64Decryptor.decodeString(new byte[]{}, 172))) {
            StringBuilder sb = new StringBuilder();
            ParamBuilder.StringBuilderHelper.appendDecodedAndValue(new byte[]{}, 85, sb, urlHost);
            urlPath = sb.append(getUrlHostDomain).append(urlPath.substring(1, urlPath.length())).toString();
        }else {
            StringBuilder sb = new StringBuilder();
            ParamBuilder.StringBuilderHelper.appendValueAndDecoded(new byte[]{}, 69, sb, urlHost);
            urlPath = ParamBuilder.StringBuilderHelper.appendPairAndBuild(sb, getUrlHostDomain, urlPath);
        }

        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 161), StringDecoder.decryptString(new byte[]{}, 222) + urlPath);
        return urlPath;
    }

    /**
     * Reads the whole asset into one string using a decoded charset name. The buffer size comes
     * from available(), a single read() fills it, and any exception gives an empty string.
     */
    private static String readFromAsset(String assetName) {
        String Result = "";
        try {
            InputStream in = appContext.getAssets().open(assetName);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            Result = new String(buffer, StringDecoder.decryptString(new byte[]{}, 170));
            in.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Result;
    }

    private static Context appContext;

    /**
     * Other contexts are swapped for their application context before being stored. Every call
     * reruns domain selection, so values given to the setters earlier take effect here. It then
     * returns the URL joined from domainNW and urlPath.
     */
    public static String init(Context context, boolean isCheckHost, String domainNW, String urlPath) {
        if (context instanceof Application) {
            appContext = context;
        } else {
            appContext = context.getApplicationContext();
        }
        getUrlHostDomain = checkDomainNW(isCheckHost);
        return getUrlPath(context, domainNW, urlPath);
    }

    /**
     * Undoes a chained XOR in place. Walking from the last byte down, each byte is XORed with the
     * one before it, which is still unchanged at that point. The first byte is then XORed with the
     * low 8 bits of the key. Example: {5, 6, 3} with key 1 becomes {5, 3, 5} after the loop
     * (3^6=5, 6^5=3), then {4, 3, 5}.
     */
    private static byte[] decryptKey(byte[] nw, Integer putilBle) {
        for (int i = nw.length - 1; i > 0; i--) {
            nw[i] = (byte) (nw[i] ^ nw[i - 1]);
        }
        nw[0] = (byte) (nw[0] ^ putilBle);

        return nw;
    }

    /**
     * Read only in the overseas case, and only from the next init on.
     */
    public static void setTempByndDomain(String domain) {
        tempPmHostDomain = domain;
    }

    /**
     * Tries three sources in order. First a meta-data value under one decoded key, then one under
     * a key built from decryptKey's output plus a decoded suffix, and finally a decoded constant.
     */
    public static String getAppId() {
        String appId = AppUtils.getMetaDataString(appContext, Base64Decryptor.decodeString(new byte[]{}, 95));
        if (TextUtils.isEmpty(appId)) {
            byte[] key = new byte[]{};
            String encString = new String(decryptKey(key, 112));

            appId = AppUtils.getMetaDataString(appContext, ParamBuilder.StringBuilderHelper.newBuilder(encString)
                    .append(Base64Decryptor.decodeString(new byte[]{}, 10)).toString());
        }
        if (TextUtils.isEmpty(appId)) {
            appId = Base64Decryptor.decodeString(new byte[]{}, 51);
        }
        return appId;
    }

    /**
     * Returns (primary, secondary) domains. It returns null when the asset is missing, when it
     * decodes to an empty string, or when parsing or decryption throws.
     */
    private static Pair<String, String> getNWDomain() {
        // The asset's file name is the hex digest of the app id joined with a decoded string, so
        // it changes with the app id.
        String appId = HashUtils.digestHex(getAppId() + Base64Decryptor.decodeString(new byte[]{}, 75));

        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 185), Base64Decryptor.decodeString(new byte[]{}, 127) + getAppId());
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 187), Base64Decryptor.decodeString(new byte[]{}, 224) + appId);

        if (!assetExists(appId)) {
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 209), Base64Decryptor.decodeString(new byte[]{}, 56));
            return null;
        }
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 236), Base64Decryptor.decodeString(new byte[]{}, 155));
        String encDomainJson = StringCodec.decode(readFromAsset(appId));
        if (TextUtils.isEmpty(encDomainJson)) {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 255), StringDecoder.decryptString(new byte[]{}, 207));
            return null;
        }
        try {
            JSONObject dataObject = new JSONObject(encDomainJson);
            String encNw = dataObject.optString(Base64Decryptor.decodeString(new byte[]{}, 4), "");
            String encNwSecondary = dataObject.optString(StringDecoder.decryptString(new byte[]{}, 203), "");
            String encKey = dataObject.optString(Base64Decryptor.decodeString(new byte[]{}, 149), "");
            // The key field is not used as is. The AES key is the digest of that field, a decoded
            // string and the app id.
            encKey = HashUtils.digestHex(encKey + Base64Decryptor.decodeString(new byte[]{}, 60) + getAppId());
            String urlDomainSecondary = AesCrypto.decrypt(encNwSecondary, encKey);
            String urlDomainPrimary = AesCrypto.decrypt(encNw, encKey);

            return new Pair<String, String>(urlDomainPrimary, urlDomainSecondary);
        } catch (Exception e) {
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 238), Base64Decryptor.decodeString(new byte[]{}, 25));
            e.printStackTrace();
            return null;
        }
    }

    /**
     * In the overseas case the order is temp domain, then decrypted secondary, then the decoded
     * overseas default. Otherwise it is the default primary, then decrypted primary, then the
     * decoded default.
     */
    private static String checkDomainNW(boolean isCheckHost) {

        String countryCode = Locale.getDefault().getCountry();

        String urlHost;
        boolean isOverseas;
        //按国家码判断是否使用海外域名
        if (isCheckHost && !StringDecoder.decryptString(new byte[]{}, 237).equals(countryCode)) {
            urlHost = Base64Decryptor.decodeString(new byte[]{}, 220);
            isOverseas = true;
        } else {
            urlHost = Base64Decryptor.decodeString(new byte[]{}, 203);
            isOverseas = false;
        }

        if (!TextUtils.isEmpty(tempPmHostDomain) && isOverseas) {
            urlHost = tempPmHostDomain;
        } else if (!TextUtils.isEmpty(defaultPmHostPrimaryDomain) && !isOverseas) {
            urlHost = defaultPmHostPrimaryDomain;
        } else {
            // After one successful load the asset is not read again. A null result leaves
            // isLoadPmDomain false, so the next call retries.
            if (!isLoadPmDomain) {
                //从assets中读取并解密域名
                Pair domainNWPair = getNWDomain();
                if (domainNWPair != null) {
                    isLoadPmDomain = true;
                    pmHostPrimaryDomain = (String) domainNWPair.first;
                    pmHostSecondaryDomain = (String) domainNWPair.second;
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 114), Base64Decryptor.decodeString(new byte[]{}, 181) + pmHostPrimaryDomain + Base64Decryptor.decodeString(new byte[]{}, 93) + pmHostSecondaryDomain);
                }

            }
            if (!TextUtils.isEmpty(pmHostSecondaryDomain) && isOverseas) {
                urlHost = pmHostSecondaryDomain;
            } else if (!TextUtils.isEmpty(pmHostPrimaryDomain) && !isOverseas) {
                urlHost = pmHostPrimaryDomain;
            }
        }
        return urlHost;
    }

    /**
     * Searches only the top level of assets for an exact match of the trimmed name; any exception
     * counts as not found.
     */
    private static boolean assetExists(String assetsFilePath) {
        AssetManager assManager = appContext.getAssets();
        String fileNames[];
        try {
            fileNames = assManager.list("");
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i].equals(assetsFilePath.trim())) {

                    return true;
                }
            }
            return false;
        } catch (IOException e) {

            e.printStackTrace();
            return false;
        } catch (Exception nw) {
            return false;
        }
    }


    /**
     * Used only in the non-overseas case, from the next init on.
     */
    public static void setDefaultPmHostPrimaryDomain(String defaultPmHostPrimaryDomain) {
        DomainConfig.defaultPmHostPrimaryDomain = defaultPmHostPrimaryDomain;
    }
}
