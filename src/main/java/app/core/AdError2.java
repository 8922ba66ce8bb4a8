package app.core;

/**
 * The host a text span is drawn for. The spans of app.span keep it and read the view it wraps
 * (see {@link app.widget.ViewHost}).
 */
public abstract class AdError2 {
}
