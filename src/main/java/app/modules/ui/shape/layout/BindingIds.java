package app.modules.ui.shape.layout;

/**
 * The binding ids (BR) of the shape layouts' module; it declares no variables, so only _all.
 */
public class BindingIds {
    public static final int _all = 0;
}
