package com.elbelix.alias.qwg;

import app.crypto.Base64Decryptor;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class QwgIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{};
    return Base64Decryptor.decodeString(buffer, 151);
  }

  @Override
  public int getIconResId() {
    return R.drawable.qwg;
  }
}
