/*
 * Gives NotificationIntentProvider the name "extension" and the icon_extension drawable; both
 * overrides simply return fixed values.
 */
package com.extension.widget;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class ExtensionWidgetHandler extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "extension";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_extension;
  }
}
