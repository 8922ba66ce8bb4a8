package com.dalvirio.alias.x2;

import com.strings.codec.runtime.StringDecoder;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class X2Icon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{-72};
    return StringDecoder.decryptString(buffer, 236);
  }

  @Override
  public int getIconResId() {
    return R.drawable.x2;
  }
}
