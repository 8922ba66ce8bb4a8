/*
 * Marker class that implements PlayerListener and adds no members of its own.
 */
package app.cache.ui;

import app.service.lifecycle.PlayerListener;

public final class EmptyConfig implements PlayerListener {
}
