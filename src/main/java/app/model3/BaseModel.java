/*
 * Empty abstract base with no members; subclasses share only the type.
 */
package app.model3;

public abstract class BaseModel {
}
