/*
 * Gives NotificationIntentProvider a fixed name, "holder", and the icon_holder drawable as its
 * icon.
 */
package app.core.widget.dispatch.holder;

import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class AppContextHolder extends NotificationIntentProvider {

  @Override
  public String getName() {
    return "holder";
  }

  @Override
  public int getIconResId() {
    return R.drawable.icon_holder;
  }
}
