package app.binding.providers;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlin.Pair;

/**
 * 用来给其它 module 提供 tab 支持
 */
public interface TabProvider extends IProvider {

  void selectTab(String page);

  /**
   * 添加监听器
   *
   * @param listener ConfigListener
   */
  public void addTabListener(ConfigListener listener);


  public void setTabItems(List<Pair<Integer, String>> items);

  /**
   * 设置 tab 栏页面加载范围
   *
   * @param toDo     List<Pair<Integer, String>>
   * @param range    int
   * @param selected int
   */
  public void setTabRange(final List<Pair<Integer, String>> toDo, final int range, final int selected);


  /**
   * 重新刷新 tab 栏页面数据
   */
  public void refreshTabs();


  /**
   * tab 是否已加载
   *
   * @return boolean
   */
  public boolean hasTabs();
}
