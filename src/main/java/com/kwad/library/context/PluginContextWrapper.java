/*
 * Makes a platform theme wrapper act as a context for the plugin named by pluginPackageName.
 * Application context, resources, system services, class loader and theme come from the wrapped
 * context or the superclass and pass through ContextHelper with that name. getBaseContext and
 * getDelegatedContext return the wrapped context, which also receives component callback
 * registrations. A theme id read from the wrapped context in the constructor, or set later by
 * setTheme, feeds the lazily built, cached theme.
 */
package com.kwad.library.context;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.utils.ReflectUtils;

public final class PluginContextWrapper extends ContextThemeWrapper implements PluginContext
{
  private final ContextThemeWrapper baseContext;
  private String pluginPackageName;
  private Resources.Theme theme;

  private int themeResId;

  public PluginContextWrapper(ContextThemeWrapper base, String pluginPackageName)
  {
    // The superclass gets theme id 0, so themeResId is the only record of the wrapped context's
    // theme.
    super(base, 0);
    this.baseContext = base;
    this.pluginPackageName = pluginPackageName;
    // Take over the wrapped context's theme resource id, read by reflection
    try {
      Object value = ReflectUtils.getFieldValue(base, StringDecoder.decryptString(new byte[0], 3), StringDecoder.decryptString(new byte[0], 212));
      // When the read fails or yields null, themeResId stays 0.
      if (value != null)
        this.themeResId = (Integer) value;
    } catch (Throwable e) {
    }
  }

  @Override
  public final Context getApplicationContext()
  {
    Context appContext = this.baseContext.getApplicationContext();
    return ContextHelper.wrapApplicationContext(appContext, this.pluginPackageName);
  }

  @Override
  public final Context getBaseContext()
  {
    return this.baseContext;
  }

  @Override
  public final ClassLoader getClassLoader()
  {
    ClassLoader classLoader = super.getClassLoader();
    // Unlike resources and services, the loader is taken from the superclass.
    return ContextHelper.wrapClassLoader(classLoader, this.pluginPackageName);
  }

  @Override
  public final Context getDelegatedContext()
  {
    return this.baseContext;
  }

  @Override
  public final Resources getResources()
  {
    Resources resources = this.baseContext.getResources();
    return ContextHelper.wrapResources(resources, this.pluginPackageName);
  }

  @Override
  public final Object getSystemService(String name)
  {
    Object service = this.baseContext.getSystemService(name);
    // This wrapper is passed as the context the service result is tied to.
    return ContextHelper.wrapSystemService(service, name, this);
  }

  @Override
  public final Resources.Theme getTheme()
  {
    Resources.Theme currentTheme;
    try {
      currentTheme = super.getTheme();
    } catch (Exception e) {
      e.printStackTrace();
      currentTheme = null;
    }
    Resources.Theme cachedTheme = this.theme;
    // Build the plugin theme when nothing is cached yet or the cache is the base theme itself
    if (cachedTheme == null || cachedTheme == currentTheme)
      this.theme = ContextHelper.wrapTheme(currentTheme, cachedTheme, this.themeResId, this.pluginPackageName);
    return this.theme;
  }

  @Override
  public final void registerComponentCallbacks(ComponentCallbacks callbacks)
  {
    this.baseContext.registerComponentCallbacks(callbacks);
  }

  @Override
  public final void setTheme(int resId)
  {
    // Recorded before the superclass call; the cached theme is left in place, so a rebuild happens
    // only under the getTheme condition.
    this.themeResId = resId;
    super.setTheme(resId);
  }

  @Override
  public final void unregisterComponentCallbacks(ComponentCallbacks callbacks)
  {
    this.baseContext.unregisterComponentCallbacks(callbacks);
  }
}
