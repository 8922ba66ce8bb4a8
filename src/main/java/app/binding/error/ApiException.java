/*
 * Unchecked exception that carries an integer code alongside its message, read back through
 * getCode.
 */
package app.binding.error;

public final class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
