/*
 * Carries one status update for a work id, which is posted on the event bus and passed by
 * WorkDispatcher.onWorkEvent to the listener for that id. Each constructor fills a different
 * subset of fields, and the rest keep Java defaults of 0 or null. A reader therefore needs to know
 * which constructor built an event before relying on a getter. Setters let a sender change any
 * field after construction.
 */
package app.download.worker;

public class WorkState {
    public static final int STATE_QUEUED = 0x0;
    public static final int STATE_RUNNING = 0x1;
    public static final int STATE_SUCCEEDED = 0x2;
    public static final int STATE_FAILED = 0x3;
    private String payload;
    private int progress;
    private int attempt;
    private String message;
    private long timestamp;
    private int kind;
    private int errorCode;
    private long workId;

    /**
     * The first two constructors differ only in the type of the fourth argument. An int selects
     * this one and sets errorCode, while a long such as 0L selects the next one and sets
     * timestamp.
     */
    public WorkState(long workId, int kind, int progress, int errorCode) {
        this.workId = workId;
        this.kind = kind;
        this.progress = progress;
        this.errorCode = errorCode;
    }

    public WorkState(long workId, int kind, int progress, long timestamp) {
        this.workId = workId;
        this.kind = kind;
        this.progress = progress;
        this.timestamp = timestamp;
    }

    /**
     * Used for an attempt count plus a message; progress, errorCode and timestamp stay 0, and
     * payload stays null.
     */
    public WorkState(long workId, int kind, int attempt, String message) {
        this.workId = workId;
        this.kind = kind;
        this.attempt = attempt;
        this.message = message;
    }

    /**
     * Payload-only form: progress, attempt, errorCode and timestamp stay 0, and message stays
     * null.
     */
    public WorkState(long workId, int kind, String payload) {
        this.workId = workId;
        this.kind = kind;
        this.payload = payload;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getPayload() {
        return this.payload;
    }

    public int getAttempt() {
        return this.attempt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getKind() {
        return this.kind;
    }

    public String getMessage() {
        return this.message;
    }

    public long getWorkId() {
        return this.workId;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }
}
