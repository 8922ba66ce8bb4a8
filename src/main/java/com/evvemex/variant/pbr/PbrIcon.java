package com.evvemex.variant.pbr;

import app.crypto.Base64Decryptor;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class PbrIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{};
    return Base64Decryptor.decodeString(buffer, 63);
  }

  @Override
  public int getIconResId() {
    return R.drawable.pbr;
  }
}
