/*
 * Single callback with no arguments or result: implementers learn only that the event happened.
 */
package app.main.ui.dialog.callback;

public interface AdListener {
    void onAdEvent();
}
