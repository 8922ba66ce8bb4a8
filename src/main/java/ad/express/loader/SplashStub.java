/*
 * Declares an empty public class with no fields or methods.
 */
package ad.express.loader;

public class SplashStub {
}
