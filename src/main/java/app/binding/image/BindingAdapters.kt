/*
 * Data binding adapters that turn layout attributes into view state: backgrounds and text colors
 * chosen by a flag, visibility with an optional transition, and vertical RecyclerView setup. The
 * two image loaders each get a request manager for the view, build one load request and end with
 * into(view). If the manager cannot be obtained, they log the exception and leave the view
 * unchanged. Placeholders and error images reuse the drawable or resource ids the layout passes.
 */
package app.binding.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.common.ui.binding.glide.ImageRequestFactory
import app.logging2.Logger2
import app.files.ThemeColorResolver
import app.crypto.Base64Decryptor
import app.media.imaging.load.resource.bitmap.BaseTransformation
import app.media.imaging.load.resource.bitmap.CenterCrop
import app.media.imaging.load.resource.bitmap.CenterInside
import app.media.imaging.load.resource.bitmap.CircleCrop
import app.media.imaging.load.resource.bitmap.FitCenter
import app.media.imaging.load.resource.bitmap.RoundedCorners
import com.strings.codec.runtime.StringDecoder

/**
 * Either drawable id is applied as given; with requireAll = false a layout may set only some of
 * the three attributes.
 */
@BindingAdapter(value = ["enable", "enableBackground", "disEnableBackground"], requireAll = false)
fun bindEnableBackground(
    view: View,
    enable: Boolean,
    @DrawableRes enableBackground: Int = 0,
    @DrawableRes disEnableBackground: Int = 0
) {
    if (enable) {
        view.setBackgroundResource(enableBackground)
    } else {
        view.setBackgroundResource(disEnableBackground)
    }
}

@BindingAdapter(value = ["imageFromUrl", "circleCrop", "placeHolder"], requireAll = false)
fun bindImageUrl(
    view: ImageView,
    url: String?,
    circleCrop: Boolean? = false,
    placeHolder: Drawable?
) {
    // A null or empty URL shows the placeholder directly and starts no load, so a null placeholder
    // clears the image.
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(placeHolder)
        return
    }
    val requestManager = try {
        ImageRequestFactory.requestManagerFor(view)
    } catch (e: Throwable) {
        Logger2.logInfoMessage(StringDecoder.decode(byteArrayOf(), 78) + e.message)
        return
    }

    with(requestManager.load(url)) {
        // The placeholder doubles as the error image; when it is null the request keeps its
        // defaults.
        when {
            placeHolder != null ->
                placeholder(placeHolder)
                    .error(placeHolder)
            else -> this
        }.run {
            // Only an explicit true applies CircleCrop; false or null loads as a bitmap with no
            // transformation.
            when {
                circleCrop == true -> {
                    transform(CircleCrop())
                }
                else -> asBitmap()
            }
        }
    }.into(view)
}

@BindingAdapter("isDataTextColor")
fun bindDataTextColor(view: TextView, isDataTextColor: Boolean) {
    if (isDataTextColor) {
        view.setTextColor(ThemeColorResolver.getPrimaryColor(view.context))
    } else {
        view.setTextColor(ThemeColorResolver.getSurfaceColor(view.context))
    }
}

@BindingAdapter(
    value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners", "rightTopCorners", "defResId", "errResId", "thumbnail"],
    requireAll = false
)
fun bindRoundedImage(
    view: ImageView,
    url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1f
) {
    // Skip loading into a destroyed activity
    view.context.takeUnless { (it as? Activity)?.isDestroyed == true } ?: return

    // Maps the view's scale type to a transformation that is used only when no rounding is
    // requested. FIT_CENTER gives FitCenter, CENTER_INSIDE gives CenterInside, and any other type,
    // such as CENTER, gives CenterCrop.
    val scaleType = when (view.scaleType) {
        ImageView.ScaleType.FIT_CENTER -> FitCenter()
        ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        else -> CenterCrop()
    }

    val requestManager = try {
        ImageRequestFactory.requestManagerFor(view)
    } catch (e: Throwable) {
        Logger2.logInfoMessage(StringDecoder.decode(byteArrayOf(), 145) + e.message)
        return
    }

    with(requestManager.load(url)) {
        // The first match wins: circle beats corners, and a positive corners value beats the
        // per-corner values. For example, circle false, corners 0, leftTopCorners 8 and the other
        // three 0 yields one RoundedCornersTransformation built with 8, 0, 0, 0.
        val transformations: Array<out BaseTransformation> = when {
            circle -> {
                arrayOf(CircleCrop())
            }
            corners > 0 -> {
                arrayOf(RoundedCorners(corners))
            }
            else -> {
                when {
                    leftTopCorners > 0 || leftBottomCorners > 0 || rightBottomCorners > 0 || rightTopCorners > 0 -> {
                        // Arguments go in left-top, left-bottom, right-top, right-bottom order,
                        // which differs from this function's parameter order.
                        arrayOf(
                            RoundedCornersTransformation(
                                view.context,
                                leftTopCorners,
                                leftBottomCorners,
                                rightTopCorners,
                                rightBottomCorners
                            )
                        )
                    }
                    else -> {
                        arrayOf(scaleType)
                    }
                }
            }
        }
        transform(*transformations)
    }.run {
        // defResId shows while loading and errResId shows if the load fails.
        placeholder(defResId).error(errResId)
    }.into(view)
}

@BindingAdapter("isDataHintColor")
fun bindDataHintColor(view: TextView, isDataHintColor: Boolean) {
    // True uses the surface color, which bindDataTextColor uses for its false case.
    if (isDataHintColor) {
        view.setTextColor(ThemeColorResolver.getSurfaceColor(view.context))
    } else {
        view.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(), 219)))
    }
}

/**
 * Shares android:src with bindSrcRes; data binding picks the adapter by the bound value's type, a
 * Bitmap here and an Int there.
 */
@BindingAdapter("android:src")
fun bindBitmap(view: ImageView, bitmap: Bitmap) {
    view.setImageBitmap(bitmap)
}

@BindingAdapter("isActive")
fun bindActive(view: View, isActive: Boolean) {
    view.isActivated = isActive
}

@BindingAdapter("isGone")
fun bindGone(view: View, takeGone: Boolean) {
    view.visibility = if (takeGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isAnimGone")
fun bindAnimGone(view: View, takeGone: Boolean) {
    val visibility = if (takeGone) View.GONE else View.VISIBLE
    // Only a real change starts a transition, so rebinding the same value does not animate.
    // beginDelayedTransition must run before the change so the parent records the starting layout.
    // With no ViewGroup parent, the change is immediate.
    if (view.visibility != visibility) {
        (view.parent as? ViewGroup)?.let {
            TransitionManager.beginDelayedTransition(it)
        }
        view.visibility = visibility
    }
}

@BindingAdapter("android:src")
fun bindSrcRes(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter("isSelected")
fun bindSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter(value = ["bindVerticalLayout", "stackFromEnd"], requireAll = false)
fun bindLayoutManager(
    view: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
    stackFromEnd: Boolean = false
) {
    // A null adapter leaves the RecyclerView's current layout manager and adapter untouched.
    if (adapter == null) return
    // Each non-null binding installs a new LinearLayoutManager and DefaultItemAnimator before
    // setting the adapter; stackFromEnd true fills the list from the bottom.
    val layoutManager = LinearLayoutManager(view.context)
    layoutManager.stackFromEnd = stackFromEnd
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    view.layoutManager = layoutManager
    view.itemAnimator = DefaultItemAnimator()
    view.adapter = adapter
    view.overScrollMode = View.OVER_SCROLL_NEVER
}
