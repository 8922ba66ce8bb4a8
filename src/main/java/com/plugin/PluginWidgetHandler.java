/*
 * Gives NotificationIntentProvider the name "plugin" and the drawable icon_plugin; both methods
 * return constants.
 */
package com.plugin;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class PluginWidgetHandler extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "plugin";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_plugin;
  }
}
