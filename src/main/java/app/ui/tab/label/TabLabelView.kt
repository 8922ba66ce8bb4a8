/*
 * A tab label that keeps its text, size, icon and color resource in fields and pushes them into
 * the inflated views only when attached to a window. The setters just store values, so a change
 * made while attached shows after the next attach. The binding is inflated on the first attach,
 * unbound on each detach and reused afterwards.
 */
package app.ui.tab.label

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.tab.label.databinding.TabLabelBinding
import com.cxt.swwfksl.R

class TabLabelView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var text: CharSequence = ""
    private var textSize = 0f
    private var icon: Drawable? = null
    @ColorRes
    private var textColorRes: Int = 0

    private lateinit var binding: TabLabelBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inflating with attach true only on the first attach keeps a re-attach from adding a
        // second copy of the layout.
        if (!::binding.isInitialized) binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tab_label, this, true)

        // The color resource is resolved here, so setTextColors must supply a valid color resource
        // before the view is attached.
        val textColor = ContextCompat.getColorStateList(context, textColorRes)
        binding.label.setTextColor(textColor)
        // A non-positive size keeps the size from the layout
        if (textSize > 0) {
            binding.label.textSize = textSize
        }
        binding.label.text = text
        binding.iconView.setImageDrawable(icon)
        // Copies this view's own selected state to the inflated root so state-based colors and
        // drawables match it.
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    /**
     * Like the other setters, this only stores the value, which reaches the views at the next
     * attach.
     */
    fun setImageResource(icon: Drawable) {
        this.icon = icon
    }

    fun setText(text: CharSequence) {
        this.text = text
    }

    fun setTextColors(@ColorRes textColorRes: Int) {
        this.textColorRes = textColorRes
    }

    /**
     * The value goes through TextView's textSize setter on attach, which treats it as sp.
     */
    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }

}
