/*
 * Callback for a long press on a child view of an item; it returns a boolean.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.adapter.BaseItemAdapter;

public interface OnItemChildLongClickListener {

  /**
   * 子控件长按事件
   */
  boolean onItemChildLongClick(@NonNull BaseItemAdapter adapter, @NonNull View view, int position);

}
