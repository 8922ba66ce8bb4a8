package com.zalsabex.variant.kgu;

import app.crypto.Base64Decryptor;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class KgmIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{};
    return Base64Decryptor.decodeString(buffer, 38);
  }

  @Override
  public int getIconResId() {
    return R.drawable.kgu;
  }
}
