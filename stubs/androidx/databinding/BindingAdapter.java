// Stand-in for androidx.databinding.BindingAdapter of the data-binding runtime (served only by Google's Maven
// repository, which this build cannot reach): marks a method that binds layout attributes (read by the
// data-binding compiler, which does not run in this build).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
