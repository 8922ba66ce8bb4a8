/*
 * Pulls steps one at a time from a queue of lifecycle callbacks for a load request, running the
 * next one or completing the request's action once none remain.
 */
package app.group.state;

import androidx.annotation.NonNull;

import app.router.runtime.FilterSpec;
import app.router.runtime.RouteRegistry;
import app.router.core.util.DebugLog;

import com.strings.codec.runtime.StringDecoder;

import java.util.Queue;

public class ActionQueueRunner {

  /**
   * Runs the next queued step for the request, or signals completion when the queue is empty.
   */
  public static void dispatch(@NonNull final Queue<LifecycleCallbacks> queue, final LoadRequest address, final LifecycleCallbacks.Action action) {
    // poll removes the head, so each call consumes exactly one step, and an empty queue yields
    // null rather than throwing.
    final LifecycleCallbacks nextStep = queue.poll();
    if (nextStep == null) {
      DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 129), address.requestTag);
      action.onComplete();
      return;
    }

    // The registry is awaited before its interceptor map is read for the step's class.
    RouteRegistry.awaitInit();
    final FilterSpec filterSpec = RouteRegistry.interceptors.get(nextStep.getClass());
    DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 231), nextStep.getClass().getSimpleName(), address.requestTag, filterSpec.from, filterSpec.to);
    nextStep.onOwnerReady(address);
  }

}
