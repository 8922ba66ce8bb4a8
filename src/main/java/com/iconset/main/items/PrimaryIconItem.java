/*
 * Supplies NotificationIntentProvider with the name "primary" and the icon_primary drawable, each
 * a constant return.
 */
package com.iconset.main.items;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class PrimaryIconItem extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "primary";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_primary;
  }
}
