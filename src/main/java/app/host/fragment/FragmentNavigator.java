/*
 * Declares how a host creates fragments and fetches their data. Fragments are built synchronously,
 * either by position or by tag and title. Widget state, per-position data, share messages and the
 * widget list all arrive later through a Callback2, with list results wrapped in a Resource.
 */
package app.host.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.model.Callback2;
import app.model.Resource;
import app.host.fragment.model.ShareMessage;

public interface FragmentNavigator {
  boolean isWidgetSupported();

  /**
   * Both widget flags are deprecated in favour of a custom app widget, so isWidgetSupported is the
   * only widget check left undeprecated.
   */
  @kotlin.Deprecated(message = "please custom app widget")
  boolean isWidgetEnabled();

  @kotlin.Deprecated(message = "please custom app widget")
  boolean isAppWidgetEnabled();

  Fragment createFragmentByPosition(int position, String tag);

  Fragment createFragmentByTag(String tag, String title);

  void requestWidgetState(Callback2<Boolean> callback);

  void loadDataByPosition(int position, Callback2<Resource<List<Object>>> callback);

  void loadShareMessages(int type,
      Callback2<Resource<List<ShareMessage>>> callback);

  void sendShareMessage(ShareMessage message, int extra,
      Callback2<Resource<List<Object>>> callback);

  void loadWidgetList(Callback2<Resource<List<Object>>> callback);
}
