/*
 * A final ViewModelBase subclass that adds no members of its own.
 */
package app.tab.provider;

import app.core.ui.viewmodel.ViewModelBase;

public final class FeatureMarkerImpl extends ViewModelBase{
}
