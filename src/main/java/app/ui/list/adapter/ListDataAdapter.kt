/*
 * Plain RecyclerView adapter over a nullable, mutable list of untyped items, with an inflater from
 * the given context. Mutators change the list in place and then send the matching fine-grained
 * notify call. setItems and clearItems instead redraw everything with notifyDataSetChanged. A null
 * list counts as empty. When the held list is null, addAll and the list-insert methods store a
 * copy of their argument, while addItem and removeItem do nothing.
 */
package app.ui.list.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

abstract class ListDataAdapter(val context: Context, items: MutableList<Any?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself, so changes made to it outside the adapter alter what is
     * shown without any notify.
     */
    private var items: MutableList<Any?>? = items
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    fun getInflater(): LayoutInflater {
        return inflater
    }

    fun setInflater(inflater: LayoutInflater) {
        this.inflater = inflater
    }

    fun getItem(position: Int): Any? {
        // A null list or an out-of-range position gives null, the same result as a stored null
        // item.
        return if (items != null && position >= 0 && position < items!!.size)
            items!!.get(position)
        else
            null
    }

    open fun setItems(items: MutableList<Any?>?) {
        // Lists are compared by equals, so a different list with equal contents is not taken in;
        // the full redraw still runs either way.
        if (this.items != items) {
            this.items = null
            this.items = items
        }
        notifyDataSetChanged()
    }

    open fun clearItems() {
        if (items != null) {
            items!!.clear()
        }
        notifyDataSetChanged()
    }

    fun getItems(): MutableList<Any?>? {
        return items
    }

    open fun addItem(item: Any?) {
        if (items != null) {
            items!!.add(item)
            notifyItemInserted(items!!.size - 1)
        }
    }

    open fun insertItem(index: Int, item: Any?) {
        if (items != null) {
            items!!.add(index, item)
        }
        notifyItemInserted(index)
    }

    open fun addAll(items: MutableList<Any?>) {
        if (this.items != null) {
            val startPosition = this.items!!.size
            this.items!!.addAll(items)
            notifyItemRangeInserted(startPosition, items.size)
        } else {
            // Only a copy is kept here, so later changes to the argument do not reach the adapter.
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    fun insertItems(startPosition: Int, items: MutableList<Any?>) {
        if (this.items != null) {
            var insertionStart = this.items!!.size
            this.items!!.addAll(startPosition, items)
            insertionStart = startPosition
            notifyItemRangeInserted(insertionStart, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, items.size)
        }
    }

    open fun insertItemsSafely(startPosition: Int, items: MutableList<Any?>) {
        if (this.items != null) {
            var offsettedStart = startPosition
            // A start at or past the end is clamped to the size and appended, e.g. size 3 and
            // start 7 appends and notifies from position 3.
            if (offsettedStart >= this.items!!.size) {
                offsettedStart = this.items!!.size
                this.items!!.addAll(items)
            } else {
                this.items!!.addAll(offsettedStart, items)
            }

            notifyItemRangeInserted(offsettedStart, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, items.size)
        }
    }

    open fun removeItem(item: Any?): Any? {
        if (items != null) {
            // Removes only the first element equal to the argument, and returns the argument
            // whether or not it was found.
            val itemPosition = items!!.indexOf(item)
            if (itemPosition >= 0) {
                items!!.removeAt(itemPosition)
                notifyItemRemoved(itemPosition)
            }
        }
        return item
    }

    open fun removeItemAt(position: Int): Any? {
        var item: Any? = null
        // Returns the removed element, or null when the list is null or the position is out of
        // range.
        if (items != null && position >= 0 && position < items!!.size) {
            item = items!!.get(position)
            items!!.removeAt(position)
            notifyItemRemoved(position)
        }
        return item
    }

    val isEmpty: Boolean
        get() = itemCount == 0
}
