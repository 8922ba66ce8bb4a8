package app.ads.callback;

/** Told the outcome of a result the popup's ad manager hands out: success, or failure with a code and message. */
public interface AdListener {
    void onSuccess();

    void onFailure(int code, String message);
}
