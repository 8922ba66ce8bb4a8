/*
 * Binds a six-view layout that has no binding variables. Its only work is painting the action
 * button's background with a rounded, left-to-right gradient. The constructor maps the views into
 * the base class, then marks everything dirty. executeBindings then snapshots the dirty flag under
 * a lock and builds the drawable once the flag is set. To get Resources, it first tries a cached
 * Application and falls back to reflection.
 */
package app.ui.databinding2

import android.app.Application
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.AppContextHolder
import app.gradient.style.GradientShape
import app.gradient.style.GradientStyle
import app.crypto.Base64Decryptor
import app.gradient.GradientConfig
import app.gradient.GradientDirection
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import com.cxt.app.R
import com.widget.insets.InsetAwareView

class GroupList : ResultPanelBinding {
    /**
     * Starts as all bits set, so a binding is pending before the constructor runs. invalidateAll
     * sets it to 1, and executeBindings checks only bit 1.
     */
    private var dirtyFlags: Long = -1L
    private val rootLayout: ConstraintLayout

    /**
     * mapBindings fills 6 slots. Slot 0 is the root and slot 1 is the tagged button. Slots 2 to 5
     * come from viewIdMap.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, viewIdMap)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, view: View, objArr: Array<Any?>
    ) : super(
        bindingComponent,
        view,
        0,
        objArr[2] as InsetAwareView,
        objArr[4] as AppCompatTextView,
        objArr[5] as AppCompatTextView,
        objArr[3] as AppCompatImageView,
        objArr[1] as AppCompatButton
    ) {
        rootLayout = objArr[0] as ConstraintLayout
        // Clears the tags that mapBindings used to locate the root and the button.
        rootLayout.setTag(null as Any?)
        actionButton.setTag(null as Any?)
        setRootTag(view)
        // Sets the dirty bit so the first executeBindings pass applies the button background.
        invalidateAll()
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        val flags: Long
        // The flags are read and cleared together under the lock. An invalidateAll that lands
        // during the rest of this pass sets the bit again, so the next pass still runs.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        if ((flags and 1) != 0L) {
            val button: View = actionButton
            val config = GradientConfig(GradientShape.RECTANGLE)
            val style: GradientStyle = config.config
            var application: Application? = AppContextHolder.application
            // Reflection runs only when no Application has been cached yet. If ActivityThread
            // fails, it tries AppGlobals, and it throws IllegalStateException if both fail.
            if (application == null) {
                Logger2.d("DrawableBuilder", "reflectContext called")
                // Fall back to the hidden framework accessors for the current application
                application = try {
                    Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Application
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                    }
                }
                // Caches the resolved Application so later bindings skip reflection.
                AppContextHolder.application = application
            }
            val resources: Resources = application!!.resources
            // Converts 24dp to pixels. For example, a density of 2.0 gives a 48px corner radius.
            style.cornerRadius = 24.0f * resources.displayMetrics.density
            val direction = GradientDirection.LEFT_RIGHT
            val startColor = StringDecoder.decode(byteArrayOf(), 189)
            val endColor = Base64Decryptor.decrypt(byteArrayOf(), 174)
            val centerColor = Base64Decryptor.decrypt(byteArrayOf(), 181)
            // A decoded center color of "null" or an empty string counts as missing, which gives a
            // two-color gradient.
            if (centerColor != "null" && centerColor.length != 0) {
                config.config.setGradient(0, startColor, endColor, centerColor)
            } else {
                config.config.setGradient(0, startColor, endColor, null)
            }
            val shapeStyle: GradientStyle = config.config
            val drawable: GradientDrawable
            val colors = shapeStyle.colors
            if (colors != null) {
                // Only multiples of 45 after % 360 map to a named orientation. For example, 405
                // gives 45 and so BL_TR. A negative value such as -90 stays -90 and falls to
                // LEFT_RIGHT.
                val orientation = when (shapeStyle.angle % 360) {
                    0 -> GradientDrawable.Orientation.LEFT_RIGHT
                    45 -> GradientDrawable.Orientation.BL_TR
                    90 -> GradientDrawable.Orientation.BOTTOM_TOP
                    135 -> GradientDrawable.Orientation.BR_TL
                    180 -> GradientDrawable.Orientation.RIGHT_LEFT
                    225 -> GradientDrawable.Orientation.TR_BL
                    270 -> GradientDrawable.Orientation.TOP_BOTTOM
                    315 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
                drawable = GradientDrawable(orientation, colors)
            } else {
                // With no colors, the background is fully transparent, because color 0 has zero
                // alpha.
                drawable = GradientDrawable()
                drawable.setColor(0)
            }
            val cornerRadius = shapeStyle.cornerRadius
            // A zero radius leaves the drawable's default square corners.
            if (cornerRadius != 0.0f) {
                drawable.cornerRadius = cornerRadius
            }
            drawable.shape = shapeStyle.type
            button.background = drawable
        }
    }

    /**
     * Stays true from construction or invalidateAll until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1
        }
        requestRebind()
    }

    /**
     * Reports every variable id as handled without storing anything, since the layout declares no
     * variables.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to binding slots 2 to 5. These must match the indexes the private
         * constructor casts: 2 is the inset view, 3 the image, and 4 and 5 the texts.
         */
        private val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.up5, 2)
            viewIdMap.put(R.id.xxu, 3)
            viewIdMap.put(R.id.pgl, 4)
            viewIdMap.put(R.id.b8t, 5)
        }
    }
}
