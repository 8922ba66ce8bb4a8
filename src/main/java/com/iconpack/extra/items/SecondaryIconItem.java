/*
 * Fills in NotificationIntentProvider with the name "secondary" and the drawable icon_secondary,
 * each returned as a constant.
 */
package com.iconpack.extra.items;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class SecondaryIconItem extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "secondary";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_secondary;
  }
}
