package com.fenlatra.variant.ov4;

import app.crypto.Base64Decryptor;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class Ov4Icon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{};
    return Base64Decryptor.decodeString(buffer, 250);
  }

  @Override
  public int getIconResId() {
    return R.drawable.ov4;
  }
}
