/*
 * Declares no methods, so implementing it adds no obligations.
 */
package app.ads.api;

public interface SessionCallbacks {
}
