/*
 * Unchecked exception that carries only a caller-supplied message, with no cause.
 */
package app.route.exception;

/**
 * 路由链异常
 */
public class ChainException extends RuntimeException {
    public ChainException(String errMsg) {
        super(errMsg);
    }
}
