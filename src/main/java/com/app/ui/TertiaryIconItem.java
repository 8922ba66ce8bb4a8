/*
 * Supplies the name "tertiary" and the drawable icon_tertiary to NotificationIntentProvider; both
 * methods return constants.
 */
package com.app.ui;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class TertiaryIconItem extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "tertiary";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_tertiary;
  }
}
