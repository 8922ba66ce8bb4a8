/*
 * Implements the image-loading operations of AppContextHolder as refusals. Each of the six load
 * methods passes two decoded strings to TokenHolder.warn and returns false. This holds whether the
 * method targets an ImageView or delivers a Bitmap through a callback. No method reads its view,
 * context, url, size or callback arguments, so the false result is the caller's only signal. The
 * methods share no state and need no call order.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.config.TokenHolder
import app.model.Callback2
import app.model.Resource
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder

/**
 * Handler that takes on no request: every call is reported through [TokenHolder]
 * and answered with false.
 */
class BitmapLoadHandler : AppContextHolder {

    override fun loadIntoView(
        imageView: ImageView,
        url: Any,
        placeholderResId: Int,
        errorResId: Int,
        timeoutSeconds: Int,
        width: Int,
        height: Int,
    ): Boolean {
        TokenHolder.warn(
            Base64Decryptor.decrypt(byteArrayOf(), 64),
            StringDecoder.decode(byteArrayOf(), 167)
        )
        // Returning false tells the caller the request was not taken, even though a warning was
        // already issued.
        return false
    }

    override fun loadIntoViewSimple(
        imageView: ImageView,
        url: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int,
    ): Boolean {
        TokenHolder.warn(
            StringDecoder.decode(byteArrayOf(), 152),
            StringDecoder.decode(byteArrayOf(), 92)
        )
        return false
    }

    override fun loadBitmap(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: Callback2<Resource<Bitmap>>,
    ): Boolean {
        TokenHolder.warn(
            StringDecoder.decode(byteArrayOf(), 238),
            StringDecoder.decode(byteArrayOf(), 75)
        )
        // The callback is never invoked here, so a caller waiting on it must act on the false
        // result instead.
        return false
    }

    override fun loadBitmapSized(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        cornerRadius: Int,
        callback: Callback2<Resource<Bitmap>>,
    ): Boolean {
        TokenHolder.warn(
            Base64Decryptor.decrypt(byteArrayOf(), 239),
            Base64Decryptor.decrypt(byteArrayOf(), 152)
        )
        return false
    }

    override fun loadIntoViewFallback(
        imageView: ImageView,
        url: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int,
    ): Boolean {
        TokenHolder.warn(
            StringDecoder.decode(byteArrayOf(), 155),
            Base64Decryptor.decrypt(byteArrayOf(), 76)
        )
        return false
    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 91)
    }

    override fun loadBitmapFallback(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: Callback2<Resource<Bitmap>>,
    ): Boolean {
        TokenHolder.warn(
            Base64Decryptor.decrypt(byteArrayOf(), 11),
            StringDecoder.decode(byteArrayOf(), 107)
        )
        return false
    }
}
