/*
 * Runtime-retained annotation that tags a field or method with a required string key, which can be
 * read through reflection.
 */
package app.config.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AdDispatcher {
    String value();
}
