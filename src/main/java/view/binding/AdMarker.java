/*
 * Declares an empty marker interface that has no methods.
 */
package view.binding;

public interface AdMarker {}
