/*
 * Declares the callback handed a route request, plus a deprecated adapter that ignores that event
 * and instead receives an activity result code and data.
 */
package app.group.state;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NavCallback {

  void onRoute(@NonNull RouteRequest postcard);

  @Deprecated
  abstract class CallbackAdapter implements NavCallback {

    @Override
    public void onRoute(@NonNull RouteRequest postcard) {
      // Abandon this event
    }

    public abstract void onActivityResult(int resultCode, @Nullable Intent resultData);

  }
}
