/*
 * Unchecked exception built from a message alone, so callers need not declare it.
 */
package app.route.exception;

/**
 * 路由异常
 */
public class RouteException extends RuntimeException {
    public RouteException(String errMsg) {
        super(errMsg);
    }
}
