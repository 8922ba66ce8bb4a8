/*
 * Binds each row of a charging-duration list, where an item is a Triple of image resource, label
 * text and a per-unit Float. convert multiplies that Float by the shared scale field and shows the
 * result as minutes and seconds. The owner must set scale before rows bind, because while it is 0
 * every row shows zero seconds.
 */
package app.battery.adapter

import app.battery.databinding.ItemChargingDurationBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cxt.swwfksl.R
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.ui.adapter.BaseItemAdapter

class DurationItemAdapter : BaseItemAdapter<Any, BaseDataBindingHolder<ItemChargingDurationBinding>>(R.layout.e69) {
    var scale = 0

    override fun convert(holder: BaseDataBindingHolder<ItemChargingDurationBinding>, item: Any) {
        val decryptHelper = holder as BaseDataBindingHolder<ItemChargingDurationBinding>
        // The cast is unchecked, so an item that is not a Triple throws here.
        val triple = item as Triple<Int, String, Float>
        decryptHelper.dataBinding?.apply {
            enhancedContent.setImageResource(triple.first)
            processedResult.text = triple.second

            // 使用缩放后的持续时间计算
            val scaledDuration = (triple.third * scale).toInt()

            // toInt truncates, so 9.2 × 80 = 736.0 gives 736 s, which is 12 min and 16 s.
            val minutes = scaledDuration / 60
            val secs = scaledDuration % 60

            // 设置持续时间文本，只在有分钟时显示分钟部分
            val durationString = if (minutes > 0) {
                val builder = StringBuilderHelper.builderOf(minutes)
                StringBuilderHelper.appendDecodedInt(byteArrayOf(), 54, builder, secs)
                StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 235, builder)
            } else {
                val builder = StringBuilderHelper.builderOf(secs)
                StringBuilderHelper.appendDecryptedAndBuild(byteArrayOf(), 70, builder)
            }
            processedText.text = durationString
        }
    }
}
