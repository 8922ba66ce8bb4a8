/*
 * Supplies the name "alert" and the icon_alert drawable to NotificationIntentProvider; both
 * overrides return constants.
 */
package com.ixdedor.ui;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class AlertIconInfo extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "alert";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_alert;
  }
}
