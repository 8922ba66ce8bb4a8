/*
 * Computes hex digests of an installed package's signing certificates for one of three algorithms
 * whose names are decoded once at class load. The public digest getters call collectDigests, which
 * fetches signatures through PackageManager, hashes each one with hexDigestColon and stores the
 * resulting list in signatureCache. The getters then return the first entry, or an empty string.
 * The name getters expose the decoded algorithm names so callers can pass the matching one back to
 * collectDigests.
 */
package app.reflection.wrapper

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object SignatureHelper {
    private val digestNameFirst = Base64Decryptor.decodeString(byteArrayOf(), 209)
    private val digestNameSecond = Base64Decryptor.decodeString(byteArrayOf(), 7)
    private val digestNameThird = StringDecoder.decryptString(byteArrayOf(), 244)
    /**
     * Stores the very list that collectDigests returns, so callers and the cache share one
     * ArrayList instance.
     */
    private val signatureCache = HashMap<String, ArrayList<String>>()

    @Suppress("DEPRECATION")
    private fun getSignatures(context: Context, pkgName: String) = try {
        val packageInfo =
            context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
        packageInfo.signatures
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun hexDigestColon(sig: Signature, digestName: String): String {
        val bytes = sig.toByteArray()
        // Stays the returned value if getInstance throws for an unknown algorithm name.
        var result = StringDecoder.decryptString(byteArrayOf(), 76)
        try {
            val digest = MessageDigest.getInstance(digestName)
            if (digest != null) {
                val builder = StringBuilder()
                for (b in digest.digest(bytes)) {
                    // Masking to 0..255 and OR-ing 0x100 always gives three hex digits;
                    // substring(1, 3) keeps the low two, so byte 0x0A gives "10a", then "0a", then
                    // "0A".
                    builder.append(
                        Integer.toHexString(b.toInt() and 0xff or 0x100).substring(1, 3)
                            .uppercase(Locale.getDefault())
                    )
                    builder.append(Base64Decryptor.decodeString(byteArrayOf(), 245))
                }
                // Cuts one trailing character, the end of the separator appended after the last
                // byte.
                result = builder.substring(0, builder.length - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun hexDigest(sig: Signature, digestName: String): String {
        val bytes = sig.toByteArray()
        var result = StringDecoder.decryptString(byteArrayOf(), 193)
        try {
            val digest = MessageDigest.getInstance(digestName)
            if (digest != null) {
                result = digest.digest(bytes).joinToString("") {
                    Integer.toHexString(it.toInt() and 0xff or 0x100).substring(1, 3)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Digest of the first signature under the third algorithm, or "" when collectDigests returns
     * null or an empty list.
     */
    fun getThirdDigest(context: Context, pkgName: String) = this.collectDigests(
        context,
        pkgName,
        digestNameThird
    )?.firstOrNull() ?: ""

    fun getSecondDigest(context: Context, pkgName: String) = collectDigests(
        context,
        pkgName,
        digestNameSecond
    )?.firstOrNull() ?: ""

    fun getThirdDigestName() = digestNameThird

    fun getFirstDigestName() = digestNameFirst

    // The cache is read by package name but filled by algorithm name
    fun collectDigests(context: Context?, pkgName: String, signatureAlgorithm: String?): ArrayList<String>? {
        // A null context or algorithm gives null rather than an empty list.
        if (context == null || signatureAlgorithm == null) return null
            if (signatureCache[pkgName] != null) {
                return signatureCache[pkgName]
            } else {
                val digests = ArrayList<String>()
                try {
                    val digest = getSignatures(context, pkgName)
                    if (digest != null) {
                        // Adds one entry per signature in PackageManager's order; an algorithm
                        // matching none of the three names leaves the decoded default string for
                        // that entry.
                        for (sig in digest) {
                            var returnDigest = StringDecoder.decryptString(byteArrayOf(), 209)
                            if (digestNameFirst == signatureAlgorithm) {
                                returnDigest = hexDigestColon(sig, digestNameFirst)
                            } else if (digestNameSecond == signatureAlgorithm) {
                                returnDigest = hexDigestColon(sig, digestNameSecond)
                            } else if (digestNameThird == signatureAlgorithm) {
                                returnDigest = hexDigestColon(sig, digestNameThird)
                            }
                            digests.add(returnDigest)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The list is cached and returned even when it is empty because the signature
                // lookup failed.
                signatureCache[signatureAlgorithm] = digests
                return digests
            }
    }

    fun getFirstDigest(context: Context, pkgName: String) = collectDigests(
        context,
        pkgName,
        digestNameFirst
    )?.firstOrNull() ?: ""

    /**
     * Passing this value to collectDigests selects its second-algorithm branch.
     */
    fun getSecondDigestName() = digestNameSecond
}
