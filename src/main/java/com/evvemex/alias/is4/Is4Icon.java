package com.evvemex.alias.is4;

import com.strings.codec.runtime.StringDecoder;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class Is4Icon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{-121};
    return StringDecoder.decryptString(buffer, 159);
  }

  @Override
  public int getIconResId() {
    return R.drawable.is4;
  }
}
