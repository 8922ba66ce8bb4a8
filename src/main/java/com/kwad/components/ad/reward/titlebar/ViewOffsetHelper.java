/*
 * Finds a title TextView inside an activity's content view and reports its vertical position on
 * screen. The content view is searched depth first, in child order, for the first TextView whose
 * content description equals a decoded marker string, and that view's on-screen y coordinate is
 * returned. The result is -1 for a null or finishing activity, a content view that is not a
 * ViewGroup, or no matching view.
 */
package com.kwad.components.ad.reward.titlebar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.crypto.Base64Decryptor;

public final class ViewOffsetHelper {

  /**
   * 在 activity 的内容区域中查找标题 TextView，返回其在屏幕上的纵坐标
   *
   * @return 标题 TextView 在屏幕上的纵坐标，-1 表示未找到
   */
  public static int getTitleBarOffset(Activity activity) {
    if (activity != null && !activity.isFinishing()) {
      Window window = activity.getWindow();
      View decorView = window.getDecorView();
      View contentView = decorView.findViewById(android.R.id.content);
      if (contentView instanceof ViewGroup) {
        TextView titleTextView = findTitleView((ViewGroup) contentView);
        // This is the view's top edge in screen coordinates, so it includes anything drawn above
        // the window, such as a status bar.
        if (titleTextView != null) {
          return getScreenY(titleTextView);
        }
      }
    }
    return -1;
  }

  /**
   * 返回 titleView 在屏幕上的纵坐标
   *
   * @param titleView titleView
   * @return titleView 在屏幕上的纵坐标，-1 表示不存在
   */
  @SuppressLint("InternalInsetResource")
  private static int getScreenY(TextView titleView) {
    if (titleView == null) {
      return -1;
    }
    int[] xy = new int[2];
    titleView.getLocationOnScreen(xy);
    return xy[1];
  }

  private static TextView findTitleView(ViewGroup viewGroup) {
    if (viewGroup == null) {
      return null;
    }
    int childCount = viewGroup.getChildCount();

    for (int i = 0; i < childCount; i++) {
      View child = viewGroup.getChildAt(i);
      // A group is searched fully before its later siblings, so a match deep inside an earlier
      // child wins over a TextView that comes later in the same parent.
      if (child instanceof ViewGroup) {
        TextView titleView = findTitleView((ViewGroup) child);
        if (titleView != null) {
          return titleView;
        }
      } else if (child instanceof TextView) {
        TextView childTextView = (TextView) child;
        if (isTitleView(childTextView)) {
          return childTextView;
        }
      }
    }
    return null;
  }

  // 通过 contentDescription 识别标题视图
  private static boolean isTitleView(TextView textView) {
    if (textView != null) {
      CharSequence contentDescription = textView.getContentDescription();
      String desc = Base64Decryptor.decodeString(new byte[]{}, 13);
      // Calling equals on the String compares it with the description object itself: a null
      // description gives false, and a non-String CharSequence with the same text does not match
      // either.
      return desc.equals(contentDescription);
    }
    return false;
  }
}
