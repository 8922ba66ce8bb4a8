/*
 * Holds one shared, replaceable LoadStateLoader, which starts as a DefaultLoadStateLoader.
 */
package app.ui.handler;

import app.ui.state.DefaultLoadStateLoader;
import app.ui.state.LoadStateLoader;

public final class LoadStateFactory {

  public static LoadStateLoader loader = new DefaultLoadStateLoader();

}
