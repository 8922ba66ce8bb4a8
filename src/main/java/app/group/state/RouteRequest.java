/*
 * Holds what a route produced, a view or fragment, and a GroupSession built in the constructor
 * from the request, its fallbacks, this object and the callback.
 */
package app.group.state;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Collection;

public class RouteRequest extends StateHolder<RouteRequest> {

  public int defaultDelay = 200;
  public GroupSession executor;
  public View        view;
  public Fragment    fragment;

  public RouteRequest(@NonNull final LoadRequest request, @NonNull final Collection<LoadRequest> originFallback, final int defaultDelay, final NavCallback navCallback) {
    this.executor = new GroupSession(request, originFallback, this, navCallback);
  }
}
