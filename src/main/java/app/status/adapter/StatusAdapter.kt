/*
 * Binds each status string into a row and highlights the one equal to the selected status in
 * SettingsStore. The matching row gets its own label and a solid color parsed from a string. Every
 * other row gets another label and gray. Both kinds of row show a fixed prefix followed by the
 * item in the subtitle.
 */
package app.status.adapter

import android.graphics.Color
import app.databinding.shape.ItemStatusBinding
import app.prefs.SettingsStore
import app.ui.adapter.BaseItemAdapter
import com.strings.codec.runtime.StringDecoder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cxt.swwfksl.R

/**
 * Adapter for status items; the currently selected status is highlighted.
 */

class StatusAdapter : BaseItemAdapter<String, BaseDataBindingHolder<ItemStatusBinding>>(R.layout.vdq) {

    /**
     * The selection is read on every bind, so a changed selection appears only in rows that are
     * bound again.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemStatusBinding>, item: String) {
        val binding = holder.dataBinding
        // With no data binding on the holder, the row is left as it was.
        if (binding != null) {
            // Check if status matches selected status
            if (SettingsStore.instance.selectedStatus == item) {
                binding.statusView.text = StringDecoder.decodeString(byteArrayOf(), 248)
                val shapeDrawableBuilder = binding.statusView.shapeDrawableBuilder
                shapeDrawableBuilder.solidColor = Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 86))
                // The gradient is cleared so only the solid color is used, then intoBackground
                // writes the shape onto the view's background.
                shapeDrawableBuilder.gradient = null
                shapeDrawableBuilder.intoBackground()
            } else {
                binding.statusView.text = StringDecoder.decodeString(byteArrayOf(), 93)
                val shapeDrawableBuilder = binding.statusView.shapeDrawableBuilder
                // Applying the same reset in this branch means a recycled row that was highlighted
                // loses its highlight.
                shapeDrawableBuilder.solidColor = Color.GRAY
                shapeDrawableBuilder.gradient = null
                shapeDrawableBuilder.intoBackground()
            }
            
            // Set in both branches, so every row's subtitle shows the fixed prefix followed by the
            // raw item string.
            binding.subtitleView.text = StringDecoder.decodeString(byteArrayOf(), 155) + item
        }
    }
}
