/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package reflect.proxy;

public interface ServiceMarker {
}
