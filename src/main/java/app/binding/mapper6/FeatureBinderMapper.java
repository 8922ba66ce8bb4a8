/*
 * Final class that implements PlayerListener and declares no members of its own.
 */
package app.binding.mapper6;

import app.service.lifecycle.PlayerListener;

public final class FeatureBinderMapper implements PlayerListener {
}
