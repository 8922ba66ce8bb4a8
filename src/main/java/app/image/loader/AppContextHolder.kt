package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.model.Callback2
import app.model.Resource

/**
 * The image loader: loads a model (url, file, resource) into a view or as a bitmap; each call answers whether
 * the request was taken on.
 */
interface AppContextHolder {

    fun loadIntoView(view: ImageView, model: Any, width: Int, height: Int, placeholderId: Int, errorId: Int, drawableId: Int): Boolean

    fun loadIntoViewSimple(view: ImageView, model: Any, width: Int, height: Int, placeholderId: Int, errorId: Int): Boolean

    fun loadIntoViewFallback(view: ImageView, model: Any, width: Int, height: Int, placeholderId: Int, errorId: Int): Boolean

    fun loadBitmap(context: Context, source: Any, width: Int, height: Int, callback: Callback2<Resource<Bitmap>>): Boolean

    fun loadBitmapFallback(context: Context, source: Any, width: Int, height: Int, callback: Callback2<Resource<Bitmap>>): Boolean

    fun loadBitmapSized(context: Context, model: Any, width: Int, height: Int, placeholderId: Int, callback: Callback2<Resource<Bitmap>>): Boolean
}
