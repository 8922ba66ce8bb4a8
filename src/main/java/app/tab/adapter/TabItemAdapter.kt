/*
 * Binds each DialogConfig into one row of the list: title, message, tag, an icon and an extra
 * image. Each view is looked up by id and skipped when the row layout lacks it, so one adapter can
 * serve layouts that differ by type.
 */
package app.tab.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.action.DialogConfig
import app.ui.adapter.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cxt.swwfksl.R

/**
 * Item 适配器
 * 继承自基类，实现具体的 UI 绑定逻辑
 */
class TabItemAdapter(type: Int) : BaseItemAdapter<DialogConfig, BaseViewHolder>(type) {

    override fun convert(holder: BaseViewHolder, item: DialogConfig) {
        // 绑定标题
        holder.itemView.findViewById<TextView>(R.id.title)?.let {
            it.text = item.title
        }
        
        // 绑定描述
        holder.itemView.findViewById<TextView>(R.id.ub3)?.let {
            // Visibility is recomputed on every bind, so a reused row that showed a message hides
            // it again when the new item's message is empty.
            it.isVisible = item.message.isNotEmpty()
            it.text = item.message
        }
        
        // 绑定标签
        holder.itemView.findViewById<TextView>(R.id.umt)?.let {
            it.isVisible = item.tag.isNotEmpty()
            it.text = item.tag
        }
        
        // 绑定图标
        holder.itemView.findViewById<ImageView>(R.id.u9_)?.let {
            // priority is used directly as a drawable resource id. A value of 0 hides the icon,
            // and any non-zero value is passed straight to setImageResource.
            it.isVisible = item.priority != 0
            it.setImageResource(item.priority)
        }
        
        // 按 cancelable 控制显隐
        holder.itemView.findViewById<ImageView>(R.id.mx6)?.let {
            // The image is shown only when the item is cancelable.
            it.isVisible = item.cancelable
        }
    }
}
