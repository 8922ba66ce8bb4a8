package app.async.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.crypto.Base64Decryptor;
import app.bitmap.AppLog2;

/*
 * Basically Executors are used to run tasks on dedicated threads
 * to avoid blocking UI and for better performance
 * here abstracted for efficient task management
 */

public class AsyncExecutor {

    // thread pool variant for parallel tasks
    public static final int MODE_FIXED  = 3;
    // thread pool variant for variable thread count
    public static final int MODE_CACHED = 2;
    // serial execution on single worker thread
    public static final int MODE_SINGLE = 1;

    // thread count of the fixed pool
    private static final int DEFAULT_QUEUE = 2;

    // one threaded pool
    private ExecutorService singlePool;
    // dynamic size pool
    private ExecutorService cachedPool;
    // fixed thread pool
    private ExecutorService fixedPool;

    public AsyncExecutor() {

        // pools
        singlePool = null;
        cachedPool = null;
        fixedPool  = null;

        // setup fixed number thread pool with threadqueue
        fixedPool = Executors.newFixedThreadPool(
                DEFAULT_QUEUE
        );

        // setup dynamic number thread pool with threadqueue
        cachedPool = Executors.newCachedThreadPool();

        // setup single serial executor pool with threadqueue
        singlePool = Executors.newSingleThreadExecutor();
    }

    // singleton
    public static AsyncExecutor getInstance() {
        return SingletonHolder.getInstance();
    }

    public void execute(Runnable runnable) {
        this.executeDelayed(runnable, 0L);
    }

    public void executeDelayed(final Runnable runnable, final long delayMillis) {

        if(runnable != null) {

            TrackedTask tracked = new TrackedTask() {
                @Override
                public void doWork() {

                    try {
                        Thread.sleep(delayMillis);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    String message =
                            Base64Decryptor.decodeString(new byte[] {}, 206) + this.getId();

                    AppLog2.logDebugTraced(
                            Base64Decryptor.decodeString(new byte[] {}, 136),
                            message
                    );

                    runnable.run();
                }
            };

            // task id, set to the current unix-time seconds (Integer)
            tracked.setId(new Long(System.currentTimeMillis() / 1000).intValue());

            this.submit(tracked);
        }
    }

    // enqueue or execute tracked task immediately, ( MODE_ const defines execution pool )
    public void submitTo(final TrackedTask task, final int mode) {

        // executor pool to be used
        ExecutorService executor = null;

        // evaluate set executor
        switch(mode) {

            case MODE_SINGLE: { executor = this.singlePool; } break;

            case MODE_CACHED: { executor = this.cachedPool; } break;

            case MODE_FIXED: { executor = this.fixedPool; } break;

            default: { return; }
        }

        // enqueue or exec task depending on given arguments
        executor.execute(task);
    }

    // stop all executor thread pools
    public void shutdownAll() {

        this.singlePool.shutdown();
        this.cachedPool.shutdown();
        this.fixedPool.shutdown();
    }

    // enqueue task, using cached thread pool by default
    public void submit(final TrackedTask task) {
        this.submitTo(task, MODE_CACHED);
    }

    // singleton instance
    public static final class SingletonHolder {

        private static final AsyncExecutor instance = new AsyncExecutor();

        private SingletonHolder() {}

        public static AsyncExecutor getInstance() {
            return instance;
        }
    }
}
