package com.ralvavia.alias.tek;

import com.strings.codec.runtime.StringDecoder;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class TekIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{};
    return StringDecoder.decryptString(buffer, 240);
  }

  @Override
  public int getIconResId() {
    return R.drawable.tek;
  }
}
