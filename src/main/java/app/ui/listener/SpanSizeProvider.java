/*
 * Gives the number of grid spans an item takes, based on its view type and position.
 */
package app.ui.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {

  /**
   * 获取跨度
   */
  int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int type, int position);

}
