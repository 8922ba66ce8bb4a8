package app.binding.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.module.binding.mapper4.model.LoginRequest;

/**
 * 用来获取账号相关的
 */
public interface AccountProvider extends IProvider {

  /**
   * 是否已登陆
   *
   * @param context Context
   * @return boolean
   */
  public boolean isLoggedIn(Context context);


  /**
   * 是否已开启了自动登陆
   *
   * @return boolean
   */
  public boolean isAutoLogin();


  /**
   * 是否是游客身份
   *
   * @return boolean
   */
  public boolean isGuest();


  /**
   * 获取登陆用户的 id（平台）
   *
   * @return String
   */
  public String getUserId();


  /**
   * 设置登陆用户的 id（平台）
   */
  public void setUserId(String userId);


  /**
   * 获取可用的账户列表
   *
   * @param context Context
   * @return List<LoginRequest>
   */
  public List<LoginRequest> getAccounts(Context context);


  /**
   * 获取菜单列表
   *
   * @param context Context
   * @return List<LoginRequest>
   */
  public List<LoginRequest> getMenuItems(Context context);
}
