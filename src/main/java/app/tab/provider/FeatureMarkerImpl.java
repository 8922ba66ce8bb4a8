package app.tab.provider;

import app.common.ui.viewmodel.ViewModelBase;

public final class FeatureMarkerImpl extends ViewModelBase{
}
