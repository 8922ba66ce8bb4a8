package app.startup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoader
import app.model.Callback2
import app.model.Resource
import com.cxt.swwfksl.R
import lib.imaging.AdLoader
import lib.imaging.ImageAdHolder
import lib.imaging.load.resource.bitmap.RoundedCorners
import lib.imaging.request.target.BitmapTarget
import lib.imaging.request.transition.Transition

/**
 *    desc   : 简单图片加载器
 */
class BitmapImageLoader : ImageLoader {

    /**
     * Shared by the three drawable loaders: size is applied only when both sides are positive, so
     * 300 by 0 keeps the library's own sizing, and a zero placeholder or error id falls back to
     * R.mipmap.gmw.
     */
    private fun applyOptions(request: ImageAdHolder<*>, width: Int, height: Int, placeholder: Int, error: Int) {
        if (width > 0 && height > 0) request.size(width, height)
        if (placeholder != 0) request.placeholder(placeholder) else request.placeholder(R.mipmap.gmw)
        if (error != 0) request.error(error) else request.error(R.mipmap.gmw)
    }

    /**
     * Builds one bitmap request, lets the caller's block configure it, then binds it to a target
     * that reports the outcome through the callback.
     */
    private fun loadBitmapWithCallback(
        context: Context,
        model: Any,
        callback: Callback2<Resource<Bitmap>>,
        block: (ImageAdHolder<Bitmap>, ImageAdHolder<Bitmap>) -> Unit
    ) {
        val request = AdLoader.with(context).asBitmap().load(model)
        // The block must run before intoTarget, because options added after the target is bound
        // would not shape this load.
        block(request, request)

        //放绑目标
        request.intoTarget(object : BitmapTarget<Bitmap>() {
            // A successful load is wrapped as a payload Resource and handed to the callback.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.accept(Resource.createWithPayload(resource))
            }

            // The superclass handler runs first, then the callback gets an error Resource, so
            // callers see failure through the same callback as success.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback.accept(
                    Resource.createWithError(
                        message = app.crypto.oOoo0O00.oOoo0O00(byteArrayOf(), 173)
                    )
                )
            }

            // A cleared load sends nothing to the callback.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Drawable variant: the request goes straight into the ImageView, so there is no callback and
     * the result shows up in the view.
     */
    private fun loadDrawableWithCallback(
        view: ImageView,
        model: Any,
        block: (ImageAdHolder<Drawable>, ImageAdHolder<Drawable>) -> Unit
    ) {
        val request = AdLoader.with(view.context).load(model)
        block(request, request)
        // dontAnimate is set after the block, so every drawable load skips transition animations
        // whatever the block configured.
        request.dontAnimate()
        request.into(view)
    }

    /**
     * Loading is asynchronous: true is returned at once and the bitmap, scaled with fitCenter,
     * arrives later through the callback.
     */
    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Callback2<Resource<Bitmap>>
    ): Boolean {
        loadBitmapWithCallback(context, model, callback) { request, _ ->
            if (width > 0 && height > 0) request.size(width, height)
            request.fitCenter()
        }
        return true
    }

    override fun loadBitmapWithTransform(
        context: Context,
        model: Any,
        radius: Int,
        width: Int,
        height: Int,
        callback: Callback2<Resource<Bitmap>>
    ): Boolean {
        loadBitmapWithCallback(context, model, callback) { request, _ ->
            if (width > 0 && height > 0) request.size(width, height)
            request.centerCrop()
            // The rounded-corner transform is added after centerCrop, so corners are cut on the
            // already cropped image.
            request.transform(RoundedCorners(radius))
        }
        return true
    }

    /**
     * Same as the bitmap rounded load but targets a view and applies placeholder and error
     * fallbacks.
     */
    override fun loadDrawableWithTransform(
        view: ImageView,
        model: Any,
        radius: Int,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawableWithCallback(view, model) { request, _ ->
            applyOptions(request, width, height, placeholder, error)
            request.centerCrop()
            request.transform(RoundedCorners(radius))
        }
        return true
    }

    override fun loadBitmapSized(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Callback2<Resource<Bitmap>>
    ): Boolean {
        loadBitmapWithCallback(context, model, callback) { request, _ ->
            if (width > 0 && height > 0) request.size(width, height)
            // circleCrop crops the bitmap to a circle inside the requested size.
            request.circleCrop()
        }
        return true
    }

    override fun loadDrawableSized(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawableWithCallback(view, model) { request, _ ->
            applyOptions(request, width, height, placeholder, error)
            // fitCenter keeps the whole image visible inside the bounds.
            request.fitCenter()
        }
        return true
    }

    override fun loadDrawableWithSize(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawableWithCallback(view, model) { request, _ ->
            applyOptions(request, width, height, placeholder, error)
            // Like loadDrawableSized but crops to a circle instead of fitting.
            request.circleCrop()
        }
        return true
    }
}
