/*
 * Declares no members, so implementing it requires no methods.
 */
package app.sdk.core.common.registry.api;

public interface ActivityLauncher {
}
