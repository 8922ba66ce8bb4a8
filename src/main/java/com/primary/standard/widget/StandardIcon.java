/*
 * Supplies NotificationIntentProvider with the name "standard" and the icon_standard drawable,
 * each returned as a fixed value.
 */
package com.primary.standard.widget;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class StandardIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "standard";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_standard;
  }
}
