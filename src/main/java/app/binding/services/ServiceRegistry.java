/*
 * A singleton that fetches provider services by route path through RouteRegistry and casts each
 * result to the interface it expects. Each getter navigates again on every call, with nothing
 * cached here. The four public key strings are decoded once, when the class initializes.
 */
package app.binding.services;

import com.strings.codec.runtime.StringDecoder;

import app.binding.providers.AccountProvider;
import app.binding.providers.IntentProvider;
import app.binding.providers.TabProvider;
import app.deeplink.RouteRegistry;
import app.crypto.Base64Decryptor;

/**
 * 介于模块之间的服务注册处
 */
public final class ServiceRegistry {

  /**
   * Created eagerly; the private constructor makes this the only instance.
   */
  public static final ServiceRegistry instance = new ServiceRegistry();

  private ServiceRegistry() {
  }

  public static final String keyThird = Base64Decryptor.decodeString(new byte[]{}, 196);
  public static final String keySecond = Base64Decryptor.decodeString(new byte[]{}, 59);
  public static final String keyFirst = Base64Decryptor.decodeString(new byte[]{}, 9);
  public static final String keyFourth = StringDecoder.decryptString(new byte[]{}, 67);

  /**
   * 获取 TabProvider
   *
   * @return TabProvider
   */
  public final TabProvider getTabProvider() {
    // The cast throws ClassCastException if the route resolves to an object of some other type; a
    // null result is returned as null.
    return (TabProvider) RouteRegistry.INSTANCE.navigate(Base64Decryptor.decodeString(new byte[]{}, 144));
  }


  /**
   * 获取 IntentProvider
   *
   * @return IntentProvider
   */
  public final IntentProvider getIntentProvider() {
    return (IntentProvider) RouteRegistry.INSTANCE.navigate(StringDecoder.decryptString(new byte[]{}, 226));
  }


  /**
   * 获取 AccountProvider
   *
   * @return AccountProvider
   */
  public final AccountProvider getAccountProvider() {
    return (AccountProvider) RouteRegistry.INSTANCE.navigate(StringDecoder.decryptString(new byte[]{}, 119));
  }
}
