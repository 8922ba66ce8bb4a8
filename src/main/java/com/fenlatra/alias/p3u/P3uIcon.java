package com.fenlatra.alias.p3u;

import app.crypto.Base64Decryptor;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class P3uIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{};
    return Base64Decryptor.decodeString(buffer, 115);
  }

  @Override
  public int getIconResId() {
    return R.drawable.p3u;
  }
}
