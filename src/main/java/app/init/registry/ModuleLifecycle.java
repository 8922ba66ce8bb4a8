/*
 * Application-stage callbacks for a module, covering attach, create and low memory, each with or
 * without extra arguments, plus an int priority rank.
 */
package app.init.registry;

import android.app.Application;
import android.content.Context;

/** 模块生命周期事件。 */
public interface ModuleLifecycle {

  int getPriority();

  void onAppAttachedWithContext(Application app, Context context, boolean flag);

  void onAppCreatedWithFlag(Application app, boolean flag);

  void onAppAttached(Application app);

  void onAppCreated(Application app);

  void onAppLowMemory(Application app, int level);
}
