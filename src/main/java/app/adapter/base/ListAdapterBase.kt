package app.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.adapter.InflatingListAdapter

/**
 * List adapter whose subclasses make a row's holder from the parent's inflater and bind one item to it.
 */
abstract class ListAdapterBase<T, VH : RecyclerView.ViewHolder> :
    ListAdapter<T, VH>(InflatingListAdapter.DefaultItemCallback<T>()) {

    abstract fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, getItem(position))
    }
}
