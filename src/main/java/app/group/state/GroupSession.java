package app.group.state;

import androidx.annotation.NonNull;

import java.util.Collection;

/**
 * The session of one started request: the request, the requests it fanned out to, their result and the callback.
 */
public class GroupSession {

    public final LoadRequest request;
    public final Collection<LoadRequest> members;
    public final RouteRequest result;
    public final NavCallback callback;

    public GroupSession(@NonNull LoadRequest request, @NonNull Collection<LoadRequest> members, @NonNull RouteRequest result, NavCallback callback) {
        this.request = request;
        this.members = members;
        this.result = result;
        this.callback = callback;
    }
}
