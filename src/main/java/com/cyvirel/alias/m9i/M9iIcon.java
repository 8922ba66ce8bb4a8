package com.cyvirel.alias.m9i;

import app.crypto.Base64Decryptor;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class M9iIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{};
    return Base64Decryptor.decodeString(buffer, 223);
  }

  @Override
  public int getIconResId() {
    return R.drawable.m9i;
  }
}
