/*
 * Declares an empty interface with no methods, so implementers need nothing.
 */
package app.sdk.core.common.registry.api;

public interface Logger2 {
}
