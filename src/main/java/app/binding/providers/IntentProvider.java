/*
 * A service found through the router that lets other modules pass an Intent along to be handled,
 * or open a page from a content string.
 */
package app.binding.providers;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用来给其它 module 提供跳转支持
 */
public interface IntentProvider extends IProvider {

  public boolean handleIntent(Context context, Intent intent);

  /**
   * 跳转到页面
   *
   * @param content String
   */
  public void openPage(Context context, final String content);
}
