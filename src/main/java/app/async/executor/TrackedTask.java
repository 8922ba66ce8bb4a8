package app.async.executor;

// identifiable task of type 'Runnable' that notifies a listener about state changes
public abstract class TrackedTask implements Runnable {

    private TaskListener listener;
    // for simple task id identifying
    private int id = 0;

    public abstract void doWork();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // set listener function
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        // execution start, notify listener
        if(this.listener != null) {
            listener.onTaskStart(this);
        }

        // simplify anonymous classed by calling doWork function:
        // Runnable#run() gets executed by executor
        // run will call the actual runnable subclass overridden method
        this.doWork();

        // execution end, notify listener
        if(this.listener != null) {
            listener.onTaskEnd(this);
        }
    }
}
