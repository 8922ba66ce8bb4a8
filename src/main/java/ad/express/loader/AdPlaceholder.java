/*
 * Declares an empty public class in this package, with no fields or methods.
 */
package ad.express.loader;

public class AdPlaceholder {

}
