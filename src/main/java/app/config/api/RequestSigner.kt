/*
 * Builds request parameter lists from AppLauncher.appInfoHolder and turns them into signed
 * strings. A caller takes a list from getBaseParams or getExtendedParams and passes it to one of
 * the sign methods. Each sign method sorts the list in place, joins the non-empty pairs, appends a
 * separator and appInfo.region, and takes the MD5 hex digest. signWithSignType and signBase64 also
 * add pairs to the caller's list, so reusing one list carries those pairs into later signatures.
 */
package app.config.api

import app.binding3.AppLauncher
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder
import okio.ByteString.Companion.encodeUtf8

/**
 * 構建簽名請求參數
 * 
 * 此類負責將請求參數排序、格式化和簽名。
 */
object RequestSigner {
    
    /** 按鍵名排序，null 排在最後。 */
    private val PARAM_ORDER = object : Comparator<Pair<String, String>> {
        // Null pairs sort after all others, and non-null pairs compare by key only. Because
        // sortWith is stable, pairs with equal keys keep their relative order.
        override fun compare(o1: Pair<String, String>?, o2: Pair<String, String>?): Int {
            return when {
                o1 == null && o2 == null -> 0
                o1 == null -> 1
                o2 == null -> -1
                else -> o1.first.compareTo(o2.first)
            }
        }
    }

    /**
     * 以 key=value 形式串接鍵和值都非空的參數
     */
    private fun joinParams(params: List<Pair<String, String>>): String =
        params.asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(Base64Decryptor.decrypt(byteArrayOf(), 185)) { "${it.first}=${it.second}" }

    /**
     * 使用 MD5 算法簽名
     */
    fun signMd5(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PARAM_ORDER)
        val appInfo = AppLauncher.appInfoHolder
        // Pairs with an empty key or value, such as an empty token, are left out of the signed
        // string. The region is appended after the join and is never sorted with the pairs.
        val paramStr = StringBuilderHelper.builderOf(joinParams(params))
            .append(Base64Decryptor.decrypt(byteArrayOf(), 181)).append(appInfo.region).toString()
        // Returns only the lowercase hex MD5 digest. params keeps its new sorted order but gains
        // no pairs.
        return paramStr.encodeUtf8().md5().hex()
    }

    /**
     * 使用簽名類型簽名
     */
    fun signWithSignType(isBackground: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(PARAM_ORDER)
        val appInfo = AppLauncher.appInfoHolder
        val paramStr = StringBuilderHelper.builderOf(joinParams(params))
            .append(StringDecoder.decode(byteArrayOf(), 180)).append(appInfo.region).toString()
        val signedStr = paramStr.encodeUtf8().md5().hex()
        // These pairs are added after the digest is computed, so neither the signature nor the
        // mode flag is covered by it. They stay unsorted at the end of the encoded output.
        params.add(StringDecoder.decode(byteArrayOf(), 49) to signedStr)
        params.add(StringDecoder.decode(byteArrayOf(), 34) to (if (isBackground) StringDecoder.decode(byteArrayOf(), 226) else Base64Decryptor.decrypt(byteArrayOf(), 12)))
        return joinParams(params).encodeUtf8().base64Url()
    }

    /**
     * 獲取基礎請求參數
     */
    fun getBaseParams(): MutableList<Pair<String, String>> {
        val appInfo = AppLauncher.appInfoHolder
        return arrayListOf(
            Base64Decryptor.decrypt(byteArrayOf(), 110) to appInfo.appId,
            StringDecoder.decode(byteArrayOf(), 211) to appInfo.manufacturer,
            StringDecoder.decode(byteArrayOf(), 217) to Base64Decryptor.decrypt(byteArrayOf(), 118),
            StringDecoder.decode(byteArrayOf(), 82) to appInfo.channel
        )
    }

    /**
     * 獲取擴展請求參數
     */
    fun getExtendedParams(): MutableList<Pair<String, String>> {
        val appInfo = AppLauncher.appInfoHolder
        return arrayListOf(
            Base64Decryptor.decrypt(byteArrayOf(), 247) to appInfo.userAgent,
            StringDecoder.decode(byteArrayOf(), 186) to appInfo.model,
            StringDecoder.decode(byteArrayOf(), 160) to appInfo.appId,
            Base64Decryptor.decrypt(byteArrayOf(), 55) to appInfo.manufacturer,
            StringDecoder.decode(byteArrayOf(), 23) to Base64Decryptor.decrypt(byteArrayOf(), 30),
            Base64Decryptor.decrypt(byteArrayOf(), 40) to System.currentTimeMillis().toString(),
            StringDecoder.decode(byteArrayOf(), 178) to appInfo.channel,
            StringDecoder.decode(byteArrayOf(), 49) to appInfo.deviceId,
            Base64Decryptor.decrypt(byteArrayOf(), 183) to appInfo.oaid,
            Base64Decryptor.decrypt(byteArrayOf(), 246) to appInfo.token,
            StringDecoder.decode(byteArrayOf(), 46) to appInfo.appKey
        )
    }

    /**
     * 使用 MD5 簽名並以 Base64Url 編碼
     */
    fun signBase64(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PARAM_ORDER)
        val appInfo = AppLauncher.appInfoHolder
        val paramStr = StringBuilderHelper.builderOf(joinParams(params))
            .append(StringDecoder.decode(byteArrayOf(), 106)).append(appInfo.region).toString()
        val signedStr = paramStr.encodeUtf8().md5().hex()
        // Works like signWithSignType but without the mode flag. The digest pair is appended after
        // sorting, so it comes last in the Base64Url output.
        params.add(Base64Decryptor.decrypt(byteArrayOf(), 254) to signedStr)
        return joinParams(params).encodeUtf8().base64Url()
    }
}
