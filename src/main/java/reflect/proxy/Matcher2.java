/*
 * Single-method predicate for entry conditions; ServiceRegistry.matches always tests it with null.
 */
package reflect.proxy;

public interface Matcher2<T> {

    boolean test(T t);

}
