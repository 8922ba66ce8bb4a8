/*
 * Unchecked exception holding just a message string; no cause is attached.
 */
package app.route.exception;

/**
 * Postcard 异常
 */
public class PostcardException extends RuntimeException {
    public PostcardException(String message) {
        super(message);
    }
}
