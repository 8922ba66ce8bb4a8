package app.binding.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key as EncodingConstants
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as BaseTransformation
import app.crypto.Base64Decryptor
import java.security.MessageDigest

/**
 * A transformation that applies different corner radii to each corner of a bitmap.
 *
 * This transformation allows specifying different rounded corner radii for each of the four
 * corners (top-left, top-right, bottom-left, bottom-right) of an image.
 *
 * @param context Android context used for density conversion
 * @param leftTop Radius in density-independent pixels for the top-left corner
 * @param leftBottom Radius in density-independent pixels for the bottom-left corner
 * @param rightTop Radius in density-independent pixels for the top-right corner
 * @param rightBottom Radius in density-independent pixels for the bottom-right corner
 */
class RoundedCornersTransformation(
    context: Context,
    leftTop: Float = 0.0f,
    leftBottom: Float = 0.0f,
    rightTop: Float = 0.0f,
    rightBottom: Float = 0.0f,
) : BaseTransformation() {
    private val key: String = Base64Decryptor.decodeString(byteArrayOf(), 11) + leftTop + rightTop + leftBottom + rightBottom

    /** Converted pixel radius for the top-left corner */
    private val leftTop: Float = context.dpToPx(leftTop).toFloat()

    /** Converted pixel radius for the top-right corner */
    private val rightTop: Float = context.dpToPx(rightTop).toFloat()

    /** Converted pixel radius for the bottom-left corner */
    private val leftBottom: Float = context.dpToPx(leftBottom).toFloat()

    /** Converted pixel radius for the bottom-right corner */
    private val rightBottom: Float = context.dpToPx(rightBottom).toFloat()

    private val keyBytes: ByteArray = key.toByteArray(EncodingConstants.CHARSET)

    /**
     * Compares this transformation with another object for equality.
     *
     * Two transformations are considered equal if they have the same corner radii values.
     *
     * @param other The object to compare with
     * @return true if the objects are equal, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RoundedCornersTransformation) {
            leftTop == other.leftTop && rightTop == other.rightTop && leftBottom == other.leftBottom && rightBottom == other.rightBottom
        } else {
            false
        }
    }

    /**
     * Generates a hash code for this transformation.
     *
     * The hash is calculated from the key's hash code combined with the hash codes of all corner radii values.
     *
     * @return Hash code value for this transformation
     */
    override fun hashCode(): Int =
        key.hashCode() + leftTop.hashCode() + rightTop.hashCode() + leftBottom.hashCode() + rightBottom.hashCode()

    /**
     * Converts density-independent pixels (dp) to physical pixels (px).
     *
     * @receiver Context used to access display metrics
     * @param dp Value in density-independent pixels
     * @return Value in physical pixels, rounded to the nearest integer
     */
    fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Updates the cache key with transformation specific details.
     *
     * @param digest The digest to update
     */
    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(keyBytes)
    }

    /**
     * Transforms the bitmap by applying rounded corners.
     *
     * This method obtains a bitmap with the same dimensions as the original from the pool,
     * applies a shader with the original image texture, and draws a path with
     * different corner radii.
     *
     * @param pool The bitmap pool for reusing bitmaps when possible
     * @param toTransform The bitmap to transform
     * @param outWidth The desired output width (unused)
     * @param outHeight The desired output height (unused)
     * @return Transformed bitmap with rounded corners
     */
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888).also { it.setHasAlpha(true) }
        val canvas = Canvas(bitmap)
        val paint =
            Paint().apply {
                isAntiAlias = true
                shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
        val rect = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
        val corners = FloatArray(8)
        corners[0] = leftTop
        corners[1] = leftTop
        corners[2] = rightTop
        corners[3] = rightTop
        corners[4] = rightBottom
        corners[5] = rightBottom
        corners[6] = leftBottom
        corners[7] = leftBottom
        val path = Path().apply { addRoundRect(rect, corners, Path.Direction.CW) }

        canvas.drawPath(path, paint)
        return bitmap
    }
}
