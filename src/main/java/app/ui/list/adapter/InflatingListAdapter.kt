/*
 * Diffing list adapter that keeps a LayoutInflater built from the construction context, for
 * subclasses to inflate item views. Each constructor hands ListAdapter either an item callback or
 * an async differ config. The context-only constructor uses DefaultItemCallback.
 */
package app.ui.list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter with a handler to a context [inflater].
 */

abstract class InflatingListAdapter<T, VH : RecyclerView.ViewHolder>
    : ListAdapter<T, VH> {

    private var inflater: LayoutInflater

    constructor(context: Context,
                callback: DiffUtil.ItemCallback<T>)
            : super(callback) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context,
                config: AsyncDifferConfig<T>)
            : super(config) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context) : this(context, DefaultItemCallback<T>())

    /**
     * Treats two items as the same, and as having the same contents, when they are equal.
     */
    class DefaultItemCallback<T> : DiffUtil.ItemCallback<T>() {

        // Identity is plain equality, so an item whose fields changed counts as a different item:
        // DiffUtil reports it as a removal plus an insertion rather than an in-place change.
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }
    }

    fun getInflater(): LayoutInflater {
        return inflater
    }

    fun setInflater(inflater: LayoutInflater) {
        this.inflater = inflater
    }

    /**
     * Reads the size of the list the differ currently shows, so a list still being diffed after
     * submission is not yet counted.
     */
    val isEmpty: Boolean
        get() = itemCount == 0
}
