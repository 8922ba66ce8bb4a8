/*
 * Callback for a click on an item's view, given the adapter and the item's position.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.adapter.BaseItemAdapter;

public interface OnItemChildClickListener {

  void onItemClick(@NonNull BaseItemAdapter adapter, @NonNull View view, int position);

}
