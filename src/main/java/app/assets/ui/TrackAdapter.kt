/*
 * Lists WorkItem entries, inflating each row from one layout and showing the item's time string in
 * a single TextView.
 */
package app.assets.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.work.data.WorkItem
import com.cxt.swwfksl.R
import app.adapter.base.ListAdapterBase

class TrackAdapter : ListAdapterBase<WorkItem, TrackAdapter.TrackViewHolder>() {

    inner class TrackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a missing view fail when the holder is created rather than at bind.
         */
        val title: TextView = view.findViewById<TextView>(R.id.as6)!!
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): TrackViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, and parent is still
        // passed so the layout params resolve.
        val view: View = layoutInflater.inflate(R.layout.m3u, parent, false)
        return TrackViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrackViewHolder, item: WorkItem) {
        holder.title.text = item.time
    }

}
