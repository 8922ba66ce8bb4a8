/*
 * Gives NotificationIntentProvider the name "simple" and the drawable icon_simple; both methods
 * return constants.
 */
package com.iconset.simple.widget;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class SimpleIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "simple";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_simple;
  }
}
