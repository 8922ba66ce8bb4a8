/*
 * Supplies NotificationIntentProvider with the name "icon" and the icon_icon drawable; both
 * methods return constants.
 */
package com.icons;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class IconWidgetHandler extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "icon";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_icon;
  }
}
