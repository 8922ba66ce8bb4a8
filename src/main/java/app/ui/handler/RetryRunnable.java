/*
 * run only checks that its LoadStateHolder is not null, throwing NullPointerException if it is.
 */
package app.ui.handler;

import java.util.Objects;

public final class RetryRunnable implements Runnable {

  public final LoadStateHolder state;

  public RetryRunnable(LoadStateHolder state) {
    this.state = state;
  }

  @Override
  public final void run() {
    Objects.requireNonNull(state);
  }

}
