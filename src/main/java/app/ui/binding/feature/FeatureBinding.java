package app.ui.binding.feature;

/**
 * A feature page's binding that the settings provider hands out, so that its data can be loaded again.
 */
public interface FeatureBinding {
    void reload();
}
