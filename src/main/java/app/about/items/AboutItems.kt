/*
 * Builds a fixed, ordered list of 32 label-to-text pairs for an about screen. Each key comes from
 * Base64Decryptor.decodeString or StringDecoder.decryptString, and each value is resolved through
 * the caller's Context. No state is kept between calls, so every call decodes and looks up all
 * entries again. The result reflects the resources and configuration of whichever Context is
 * passed in.
 */
package app.about.items

import android.content.Context
import app.crypto.Base64Decryptor
import app.common.resources.strings.StringBuilderHelper
import app.core.activity.monitor.AppContextHolder
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder

/**
 * A stateless singleton that holds no fields and exposes only buildItems, so it can be called from
 * any place that has a Context.
 */
object AboutItems {
    // Pairs each decoded label with its localized string value.
    fun buildItems(context: Context): List<Pair<String, String>> {
        // All 32 lookups run eagerly and in listing order, and the returned list keeps that order.
        // Every value except the 20th goes through StringBuilderHelper.getString with an R.string
        // id. The 20th reads context.resources directly with
        // AppContextHolder.ActivityCallbacks.appNameResId, so an id that is not a string resource
        // throws Resources.NotFoundException. The pairs with R.string.ltx and R.string.hkg pass
        // identical arguments to decryptString, so their first values can coincide. A List keeps
        // both pairs, but toMap() would keep only the later one.
        return listOf(
            Base64Decryptor.decodeString(byteArrayOf(), 179) to StringBuilderHelper.getString(context, R.string.xlk),
            Base64Decryptor.decodeString(byteArrayOf(), 178) to StringBuilderHelper.getString(context, R.string.xcv),
            StringDecoder.decryptString(byteArrayOf(), 215) to StringBuilderHelper.getString(context, R.string.e2a),
            StringDecoder.decryptString(byteArrayOf(), 144) to StringBuilderHelper.getString(context, R.string.gx2),
            StringDecoder.decryptString(byteArrayOf(), 106) to StringBuilderHelper.getString(context, R.string.t1v),
            StringDecoder.decryptString(byteArrayOf(), 63) to StringBuilderHelper.getString(context, R.string.qi9),
            Base64Decryptor.decodeString(byteArrayOf(), 52) to StringBuilderHelper.getString(context, R.string.d17),
            StringDecoder.decryptString(byteArrayOf(), 130) to StringBuilderHelper.getString(context, R.string.gw8),
            Base64Decryptor.decodeString(byteArrayOf(), 210) to StringBuilderHelper.getString(context, R.string.qv2),
            StringDecoder.decryptString(byteArrayOf(), 119) to StringBuilderHelper.getString(context, R.string.uha),
            StringDecoder.decryptString(byteArrayOf(), 157) to StringBuilderHelper.getString(context, R.string.ncs),
            Base64Decryptor.decodeString(byteArrayOf(), 241) to StringBuilderHelper.getString(context, R.string.np9),
            StringDecoder.decryptString(byteArrayOf(), 18) to StringBuilderHelper.getString(context, R.string.lxu),
            StringDecoder.decryptString(byteArrayOf(), 218) to StringBuilderHelper.getString(context, R.string.j7_),
            Base64Decryptor.decodeString(byteArrayOf(), 76) to StringBuilderHelper.getString(context, R.string.k7),
            StringDecoder.decryptString(byteArrayOf(), 176) to StringBuilderHelper.getString(context, R.string.tjg),
            StringDecoder.decryptString(byteArrayOf(), 212) to StringBuilderHelper.getString(context, R.string.ltx),
            StringDecoder.decryptString(byteArrayOf(), 97) to StringBuilderHelper.getString(context, R.string.om6),
            StringDecoder.decryptString(byteArrayOf(), 212) to StringBuilderHelper.getString(context, R.string.hkg),
            StringDecoder.decryptString(byteArrayOf(), 245) to context.resources.getString(AppContextHolder.ActivityCallbacks.appNameResId).toString(),
            StringDecoder.decryptString(byteArrayOf(), 88) to StringBuilderHelper.getString(context, R.string.lav),
            StringDecoder.decryptString(byteArrayOf(), 166) to StringBuilderHelper.getString(context, R.string.gqu),
            Base64Decryptor.decodeString(byteArrayOf(), 237) to StringBuilderHelper.getString(context, R.string.kgk),
            Base64Decryptor.decodeString(byteArrayOf(), 124) to StringBuilderHelper.getString(context, R.string.pi3),
            StringDecoder.decryptString(byteArrayOf(), 72) to StringBuilderHelper.getString(context, R.string.h9x),
            Base64Decryptor.decodeString(byteArrayOf(), 49) to StringBuilderHelper.getString(context, R.string.ge_),
            StringDecoder.decryptString(byteArrayOf(), 177) to StringBuilderHelper.getString(context, R.string.nn7),
            StringDecoder.decryptString(byteArrayOf(), 247) to StringBuilderHelper.getString(context, R.string.w88),
            Base64Decryptor.decodeString(byteArrayOf(), 74) to StringBuilderHelper.getString(context, R.string.t8l),
            Base64Decryptor.decodeString(byteArrayOf(), 81) to StringBuilderHelper.getString(context, R.string.ja3),
            StringDecoder.decryptString(byteArrayOf(), 170) to StringBuilderHelper.getString(context, R.string.k8u),
            StringDecoder.decryptString(byteArrayOf(), 26) to StringBuilderHelper.getString(context, R.string.q6k)
        )
    }
}
