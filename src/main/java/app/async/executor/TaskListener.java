package app.async.executor;

// callback interface to get notified about task state
public interface TaskListener {
    void onTaskStart(TrackedTask task);
    void onTaskEnd(TrackedTask task);
}
