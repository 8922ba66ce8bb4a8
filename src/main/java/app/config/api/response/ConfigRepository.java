/*
 * Contract for a repository that obtains, saves and serves remote config, advanced config,
 * tracking events, delay config and messages, and posts events. Each method except getRequestTime
 * is a Kotlin suspend function seen from Java. It takes a Continuation and returns Object, which
 * is either the result or the coroutine suspension marker. The get, Latest and Cached variants
 * share one response type per model, so callers can swap between them without changing how they
 * handle the result.
 */
package app.config.api.response;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.model.message.ApiResponse;
import app.model.message.Message2;
import app.config2.DelayConfig;
import app.config2.RemoteConfig;
import app.config2.RemoteConfig2;
import app.config2.TrackingEvent;

public interface ConfigRepository {

    Object getRemoteConfig(Continuation<? super ApiResponse<RemoteConfig>> continuation);
    /**
     * Save methods take an ApiResponse the caller already holds and resume with a Boolean, so a
     * response is fetched before it can be passed in here.
     */
    Object saveRemoteConfig(ApiResponse<RemoteConfig> response, Continuation<? super Boolean> continuation);
    Object getRemoteConfigLatest(Continuation<? super ApiResponse<RemoteConfig>> continuation);
    Object getRemoteConfigCached(Continuation<? super ApiResponse<RemoteConfig>> continuation);

    Object getRemoteConfig2(Continuation<? super ApiResponse<RemoteConfig2>> continuation);
    Object saveRemoteConfig2(ApiResponse<RemoteConfig2> response, 
        Continuation<? super Boolean> continuation);
    Object getRemoteConfig2Cached(Continuation<? super ApiResponse<RemoteConfig2>> continuation);

    Object getTrackingEvent(Continuation<? super ApiResponse<TrackingEvent>> continuation);

    Object saveTrackingEvent(ApiResponse<TrackingEvent> apiResponse, Continuation<? super Boolean> continuation);
    
    Object getTrackingEventLatest(Continuation<? super ApiResponse<TrackingEvent>> continuation);

    Object getTrackingEventCached(Continuation<? super ApiResponse<TrackingEvent>> continuation);

    Object getDelayConfig(Continuation<? super ApiResponse<DelayConfig>> continuation);

    Object getDelayConfigCached(Continuation<? super ApiResponse<DelayConfig>> continuation);

    Object getDelayConfigLatest(Continuation<? super ApiResponse<DelayConfig>> continuation);

    Object saveDelayConfig(ApiResponse<DelayConfig> apiResponse, Continuation<? super Boolean> continuation);

    Object getMessages(Continuation<? super ApiResponse<List<Message2>>> continuation);

    /**
     * The events list is untyped, and the reply is an ApiResponse<Object>, so no payload shape is
     * enforced here.
     */
    Object postEvents(List<Object> events, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Only member that does not suspend: it returns a plain long directly and needs no
     * Continuation.
     */
    long getRequestTime();
}
