/*
 * Base activity that fixes the setup order in onCreate and memoizes findViewById results per id in
 * a lazily created map.
 */
package app.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity implements IBase {
  private HashMap viewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window is set up first, then data is read from the saved state before views and
    // listeners, so initViews can use what initData prepared.
    initWindow();
    initData(savedInstanceState);
    initViews();
    initListeners();
  }

  public abstract void initListeners();

  public abstract void initData(Bundle savedInstanceState);

  public abstract void initViews();

  public abstract void initWindow();

  /**
   * After clearing, the next findCachedView call for each id runs findViewById again.
   */
  public void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    // The map is keyed by the boxed id. A null result is stored, but it reads as a miss, so ids
    // with no view are looked up again on every call.
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
}
