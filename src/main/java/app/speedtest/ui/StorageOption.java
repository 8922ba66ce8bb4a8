package app.speedtest.ui;

/**
 * The states of the storage-clean page ({@link ItemStateViewModel}): before a scan, scanning, done,
 * and the target page shown in its place.
 */
public enum StorageOption {
    DEFAULT,
    INITIAL,
    IDLE,
    LOADING,
    DONE,
    FINISHED,
    TARGET
}
