/*
 * Gives NotificationIntentProvider the name "classic_item" and the drawable icon_classic_item,
 * both returned as fixed values.
 */
package com.icons.classic.item;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class ClassicIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "classic_item";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_classic_item;
  }
}
