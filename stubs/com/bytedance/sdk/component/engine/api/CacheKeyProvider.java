// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.CacheKeyProvider: the engine's name for the storage strategy (track.api.CacheKeyProvider extends it).
package com.bytedance.sdk.component.engine.api;

public interface CacheKeyProvider {
}
