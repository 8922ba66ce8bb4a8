/*
 * A contract for suspending data sources, where each method takes a Continuation and returns
 * Object, the shape of a Kotlin suspend function.
 */
package app.device.identity.hardware.id;

import android.net.Network;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.wifi.scan.NetworkState;
import app.wifi.scan.WifiNetwork;

public interface SampleSource {
	Object fetchForNetwork(Network network, Continuation<? super NetworkState> continuation);

	Object fetchSamples(Continuation<? super List<WifiNetwork>> continuation);

}
