/*
 * Gives NotificationIntentProvider the name "default" and the icon_default drawable; both
 * overrides return constants.
 */
package com.widget;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class DefaultWidgetHandler extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "default";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_default;
  }
}
