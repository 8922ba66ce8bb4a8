package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's base list adapter over BaseQuickAdapter: one item layout, items of type [T] bound to
 * holders of type [VH] in convert.
 */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId)
