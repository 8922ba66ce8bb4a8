/*
 * On click, restarts loading when the held state is Fail or Complete. For any other status it only
 * checks that the holder is not null.
 */
package app.ui.handler;

import android.view.View;

import app.ui.state.LoadState;

import java.util.Objects;

public final class RetryClickListener implements View.OnClickListener {

  public final LoadStateHolder state;

  public RetryClickListener(LoadStateHolder state) {
    this.state = state;
  }

  @Override
  public final void onClick(View view) {
    LoadStateHolder s = state;
    LoadState status = s.loadState;
    if (status == LoadState.Fail) {
      s.startLoading();
    } else if (status == LoadState.Complete) {
      s.startLoading();
    } else {
      Objects.requireNonNull(s);
    }
  }

}
