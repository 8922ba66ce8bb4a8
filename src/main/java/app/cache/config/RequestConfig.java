package app.cache.config;

/**
 * The parameters a coroutine service ({@link app.ui.binding.service.CoroutineService}) is dispatched with
 * and answers with.
 */
public class RequestConfig {
}
