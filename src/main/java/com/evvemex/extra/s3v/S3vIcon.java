package com.evvemex.extra.s3v;

import com.strings.codec.runtime.StringDecoder;
import app.notification.intent.NotificationIntentProvider;
import com.cxt.swwfksl.R;

public final class S3vIcon extends NotificationIntentProvider {

  @Override
  public String getName() {
    byte[] buffer = new byte[]{};
    return StringDecoder.decryptString(buffer, 138);
  }

  @Override
  public int getIconResId() {
    return R.drawable.s3v;
  }
}
