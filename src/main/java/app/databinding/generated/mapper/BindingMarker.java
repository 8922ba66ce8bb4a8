/*
 * Final class that implements PlayerListener and declares no members.
 */
package app.databinding.generated.mapper;

import app.service.lifecycle.PlayerListener;

public final class BindingMarker implements PlayerListener {
}
