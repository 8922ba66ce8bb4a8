/*
 * Carries out a resolved route by its type. Type 1 launches an activity, types 2 and 3 build a
 * fragment or view from the spec's factory and attach it to the route request, and type 4 runs a
 * launch task on a thread picked by the spec's thread mode. Most paths end by calling
 * GroupSession.deleteRoutes for the request.
 */
package app.group.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.crypto.Base64Decryptor;
import app.router.runtime.FilterSpec;
import app.router.core.util.DebugLog;
import app.router.core.util.ExecutorHolder;

import com.strings.codec.runtime.StringDecoder;

public class RouteExecutor {

  /**
   * Dispatches the request according to the route type.
   */
  public static void execute(final LoadRequest request, final FilterSpec spec2, final RouteRequest thisRef, final NavCallback callback) {
    final FilterSpec   spec      = spec2;

    DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 206), request.requestTag, spec.getName());

    switch (spec.type) {
      case 1:
        startActivity(request, spec, thisRef, callback);
        break;
      case 2:
        // The flag defaults to true, so a fragment is built unless the extras set it false; a
        // factory result that is not a Fragment leaves thisRef.fragment unchanged.
        if (request.extras.getBoolean(StringDecoder.decryptString(new byte[]{}, 145), true)) {
          final Object instance = spec.factory == null ? null : spec.factory.create(null);
          if (instance instanceof Fragment) {
            thisRef.fragment = (Fragment) instance;
            thisRef.fragment.setArguments(request.extras);
          }
        }
        GroupSession.deleteRoutes(request, Base64Decryptor.decodeString(new byte[]{}, 37));
        break;
      case 3:
        if (request.extras.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 116), true)) {
          // Unlike the fragment case, the view factory gets the request's context, and the extras
          // bundle becomes the view's tag.
          final Object viewInstance = spec.factory == null ? null : spec.factory.create(request.getContext());
          if (viewInstance instanceof View) {
            thisRef.view = (View) viewInstance;
            thisRef.view.setTag(request.extras);
          }
        }
        GroupSession.deleteRoutes(request, StringDecoder.decryptString(new byte[]{}, 55));
        break;
      case 4:
        final IActionCallback action = (IActionCallback) (spec.factory == null ? null : spec.factory.create(null));
        if (action != null) {
          final Handler mHandler     = ExecutorHolder.handler;
          final Runnable executable = new RouteLaunchTask(spec, request, action, thisRef, callback);
          // Mode 1 posts to the main thread, mode 2 may move work to the executor, and any other
          // value runs the task at once on the caller's thread.
          switch (spec.threadMode) {
            case 1:
              ExecutorHolder.runOnMain(executable);
              break;
            case 2:
              // Off the main thread (and outside the marked threads) the task runs in place.
              if (Thread.currentThread() == Looper.getMainLooper().getThread() || (Thread.currentThread().getName().contains(StringDecoder.decryptString(new byte[]{}, 47)))) {
                ExecutorHolder.executor.submit(executable);
              } else {
                executable.run();
              }
              break;
            default:
              executable.run();
          }
        } else {
          GroupSession.deleteRoutes(request, StringDecoder.decryptString(new byte[]{}, 63));
        }
        break;
    }
  }


  /**
   * Start activity
   */
  private static void startActivity(LoadRequest request, FilterSpec spec, RouteRequest thisRef, final NavCallback callback) {
    Context mainContext1 = request.getContext();
    // A prebuilt intent from the spec is reused as is; otherwise a new intent is pointed at the
    // target class.
    Intent  fragment = spec.intent == null ? new Intent() : spec.intent;
    if (null == spec.intent) {
      if (null != spec.targetClass) {
        fragment.setClass(mainContext1, spec.targetClass);
      } else {
        fragment.setClassName(mainContext1, null);
      }
    }

    // Set flags.
    if (request.extras.containsKey(StringDecoder.decryptString(new byte[]{}, 45))) {
      fragment.setFlags(request.extras.getInt(StringDecoder.decryptString(new byte[]{}, 129)));
    }
    // Every Activity cast below, for result launches and transition overrides, is guarded by this
    // flag.
    final boolean isActivity = mainContext1 instanceof Activity;
    if (!isActivity) {    // A non-activity context needs a new task.
      fragment.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    fragment.putExtra(StringDecoder.decryptString(new byte[]{}, 15), request.requestTag);
    fragment.putExtras(request.extras);

    final boolean hasRequestCode = request.extras.containsKey(Base64Decryptor.decodeString(new byte[]{}, 164));
    // Without an explicit code, 1024 is used; for example, an Activity context with a
    // CallbackAdapter but no code launches with request code 1024.
    final int requestCode = hasRequestCode ? request.extras.getInt(StringDecoder.decryptString(new byte[]{}, 15)) : 1024;

    // An Activity with a CallbackAdapter goes through ResultHelper so the adapter gets the result;
    // an Activity with an explicit code launches for a result; everything else is a plain start.
    if (isActivity && callback instanceof NavCallback.CallbackAdapter) {
      ResultHelper.startActivityForResult((Activity) mainContext1, fragment, requestCode, (NavCallback.CallbackAdapter) callback);
    } else if (isActivity && hasRequestCode) {
      ActivityCompat.startActivityForResult((Activity) mainContext1, fragment, requestCode, fragment.getBundleExtra(StringDecoder.decryptString(new byte[]{}, 91)));
    } else {
      ContextCompat.startActivity(mainContext1, fragment, fragment.getBundleExtra(StringDecoder.decryptString(new byte[]{}, 28)));
    }

    final int[] animations = request.extras.getIntArray(StringDecoder.decryptString(new byte[]{}, 64));
    // Exactly two ids, enter then exit, are needed, and only an Activity can override the
    // transition.
    if (isActivity && null != animations && animations.length == 2) {
      ((Activity) mainContext1).overridePendingTransition(animations[0], animations[1]);
    }

    // With delay enabled and a callback present, DelayScheduler takes over instead of deleting the
    // request's routes now.
    if (spec.useDelay && null != callback) {
      DebugLog.logger.debug(StringDecoder.decryptString(new byte[]{}, 215), request.requestTag);
      DelayScheduler.schedule(request);
    } else {
      GroupSession.deleteRoutes(request, StringDecoder.decryptString(new byte[]{}, 245));
    }
  }

}
