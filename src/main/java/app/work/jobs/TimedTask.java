package app.work.jobs;

import kotlin.coroutines.Continuation;

public interface TimedTask {
  String getTag();

  boolean isEnabled();

  void setEnabled(boolean enabled);

  long getDelayMillis(int attempt);

  int getRetryCount(boolean flag);

  Object runSuspended(Continuation<? super Boolean> continuation);
}
