/*
 * Callback for a long press on an item, given its adapter, view and position; it returns a
 * boolean.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.adapter.BaseItemAdapter;

public interface OnItemLongClickListener {

  boolean onItemLongClick(@NonNull BaseItemAdapter adapter, @NonNull View view, int position);

}
