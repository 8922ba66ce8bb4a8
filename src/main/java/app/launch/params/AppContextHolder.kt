/*
 * Packs an AdError2 into a router request's extras and starts that request, logging the result's
 * default delay, and rebuilds an AdError2 from an activity's intent extras. Each extra key is
 * produced at runtime by a decoder call. The title field is read back by fromActivity but never
 * written by launchRoute.
 */
package app.launch.params

import android.app.Activity
import android.content.Context
import app.crypto.Base64Decryptor
import app.group.state.LoadRequest
import app.logging2.Logger2
import app.route.Router
import com.strings.codec.runtime.StringDecoder

fun launchRoute(
    context: Context,
    uri: String,
    adError: AdError2 = AdError2(),
    callback: ((LoadRequest) -> Unit) = {

    }
) {
    // The callback runs after the extras are filled, so it can add to or overwrite them before
    // start is called.
    Router.buildRequest(StringDecoder.decryptString(byteArrayOf(), 213)).apply {
        extras.putString(StringDecoder.decryptString(byteArrayOf(), 1), uri)
        extras.putString(Base64Decryptor.decodeString(byteArrayOf(), 17), adError.url)
        extras.putInt(StringDecoder.decryptString(byteArrayOf(), 229), adError.requestCode)
        extras.putInt(StringDecoder.decryptString(byteArrayOf(), 189), adError.resultCode)
        extras.putBoolean(StringDecoder.decryptString(byteArrayOf(), 151), adError.enabled)
        extras.putBoolean(StringDecoder.decryptString(byteArrayOf(), 34), adError.visible)
    }.apply(callback).start(context = context) { result ->
        Logger2.logNoticeLegacy(
            StringDecoder.decryptString(
                byteArrayOf(),
                178
            ),
            Base64Decryptor.decodeString(byteArrayOf(), 167) + result.defaultDelay
        )
    }
}

/**
 * Reads the launch parameters from the activity's intent extras; without extras the defaults are used.
 */
fun Activity.fromActivity(): AdError2 {
    // A default instance supplies every fallback value.
    val adError = AdError2()
    val extras = intent?.extras
    // Each ?: takes effect only when the intent or its extras are null; with extras present,
    // getInt and getBoolean return the passed default for a missing key, while getString returns
    // null and then falls back.
    return AdError2(
        url = extras?.getString(
            Base64Decryptor.decodeString(byteArrayOf(), 171)
        ) ?: adError.url,
        requestCode = extras?.getInt(
            StringDecoder.decryptString(byteArrayOf(), 132), adError.requestCode
        ) ?: adError.requestCode,
        resultCode = extras?.getInt(
            StringDecoder.decryptString(byteArrayOf(), 72), adError.resultCode
        ) ?: adError.resultCode,
        title = extras?.getString(
            StringDecoder.decryptString(byteArrayOf(), 16)
        ) ?: adError.title,
        enabled = extras?.getBoolean(
            StringDecoder.decryptString(byteArrayOf(), 133), adError.enabled
        ) ?: adError.enabled,
        visible = extras?.getBoolean(
            Base64Decryptor.decodeString(byteArrayOf(), 84), adError.visible
        ) ?: adError.visible,
    )
}
