/*
 * Supplies the name "legacy" and the icon_legacy drawable to NotificationIntentProvider; both
 * methods return constants.
 */
package com.icons.legacy.item;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class LegacyIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "legacy";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_legacy;
  }
}
