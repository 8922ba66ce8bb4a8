/*
 * Forwards image-loading requests to a BitmapLoadHandler that it creates through SafeLazy and
 * fetches with getOrCreate(). Each AppContextHolder override passes its arguments to that delegate
 * in the same order and returns the delegate's Boolean result. The Sized and WithSize helpers only
 * fill in default arguments and rearrange them before calling those overrides. A companion object
 * holds one shared instance, built on first access.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.autosize.config.lazy.SafeLazy
import app.crypto.Base64Decryptor
import app.model.Callback2
import app.model.Resource

class ImageRequestBuilder : SafeLazy<AppContextHolder>(), AppContextHolder {
    /**
     * Supplies the BitmapLoadHandler, which the overrides below reach through getOrCreate() rather
     * than through a field of their own.
     */
    override fun create(): AppContextHolder = BitmapLoadHandler()

    /**
     * All seven arguments go through unchanged; the Boolean comes straight from the delegate.
     */
    override fun loadIntoView(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderId: Int,
        errorId: Int,
        drawableId: Int
    ): Boolean = getOrCreate().loadIntoView(view, model, width, height, placeholderId, errorId, drawableId)

    /**
     * Passes [width] as both the width and the height.
     */
    fun loadIntoViewSimpleSized(
        view: ImageView,
        model: Any,
        width: Int = 0, height: Int = 0, placeholderId: Int = 0
    ) = loadIntoViewSimple(view, model, width, width, height, placeholderId)

    /**
     * Same as loadIntoView but without drawableId; it calls the delegate's own loadIntoViewSimple
     * rather than loadIntoView.
     */
    override fun loadIntoViewSimple(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderId: Int,
        errorId: Int
    ): Boolean = getOrCreate().loadIntoViewSimple(view, model, width, height, placeholderId, errorId)

    /**
     * Calls the delegate's loadIntoViewFallback, so any fallback handling is the delegate's.
     */
    override fun loadIntoViewFallback(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderId: Int,
        errorId: Int
    ): Boolean = getOrCreate().loadIntoViewFallback(view, model, width, height, placeholderId, errorId)


    /**
     * Passes [width] as both the width and the height.
     */
    fun loadIntoViewFallbackSized(
        view: ImageView,
        model: Any,
        width: Int = 0, height: Int = 0, placeholderId: Int = 0
    ) = loadIntoViewFallback(view, model, width, width, height, placeholderId)


    /**
     * Passes [height] twice, in the height and the following slot.
     */
    fun loadIntoViewWithSize(
        view: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderId: Int = 0,
        errorId: Int = 0
    ) = loadIntoView(view, model, width, height, height, placeholderId, errorId)


    /**
     * Delivers the bitmap through the callback as a Resource rather than putting it into a view,
     * so it needs only a Context.
     */
    override fun loadBitmap(
        context: Context,
        source: Any,
        width: Int,
        height: Int,
        callback: Callback2<Resource<Bitmap>>
    ): Boolean = getOrCreate().loadBitmap(context, source, width, height, callback)


    override fun loadBitmapFallback(
        context: Context,
        source: Any,
        width: Int,
        height: Int,
        callback: Callback2<Resource<Bitmap>>
    ): Boolean = getOrCreate().loadBitmapFallback(context, source, width, height, callback)


    /**
     * Unlike loadBitmap, this also passes a placeholderId to the delegate.
     */
    override fun loadBitmapSized(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        placeholderId: Int,
        callback: Callback2<Resource<Bitmap>>
    ): Boolean = getOrCreate().loadBitmapSized(context, model, width, height, placeholderId, callback)


    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first reads of instance still build
        // one ImageRequestBuilder.
        private val instanceLazy = lazy { ImageRequestBuilder() }

        // Java callers reach this as ImageRequestBuilder.getInstance().
        @JvmStatic
        val instance: ImageRequestBuilder
            get() = instanceLazy.value

        // Set once when the companion object is initialized, and exposed to Java as a static
        // field.
        @JvmField
        val TAG: String = Base64Decryptor.decrypt(byteArrayOf(), 79)
    }
}
