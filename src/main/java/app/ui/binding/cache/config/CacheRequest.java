package app.ui.binding.cache.config;

/**
 * A request that the coroutine service ({@link app.ui.binding.service.CoroutineService}) processes.
 */
public class CacheRequest {
}
