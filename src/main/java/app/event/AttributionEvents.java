package app.event;

import java.util.HashMap;

/** Callbacks of {@link AttributionManager}. */
public final class AttributionEvents {
    private AttributionEvents() {
    }

    /** Told of an allowed attribution event and its parameters. */
    public interface EventCallback {
        void onEvent(String event, HashMap<String, String> params);
    }
}
