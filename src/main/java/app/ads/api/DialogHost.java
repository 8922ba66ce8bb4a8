/*
 * A marker type that declares no methods, so implementers owe nothing.
 */
package app.ads.api;

public interface DialogHost {
}
