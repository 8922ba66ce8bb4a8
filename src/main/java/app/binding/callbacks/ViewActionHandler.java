package app.binding.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface ViewActionHandler {

  /**
   * @param activity Activity
   */
  public void onActivityAttached(Activity activity);

  /**
   * @param view View
   * @return boolean
   */
  public boolean canHandleView(View view);

  /**
   * @param activity FragmentActivity
   * @param view View
   */
  public void attachFragment(FragmentActivity activity, View view);
}
