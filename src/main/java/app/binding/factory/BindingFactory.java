/*
 * Builds a BindingInstance by handing all eight arguments unchanged and in the same order to its
 * constructor, with no checks or defaults.
 */
package app.binding.factory;

import java.util.Map;
import app.binding.core.support.Binding;
import app.binding.core.support.EncodingConstants;
import app.binding.core.support.Resolver;

public class BindingFactory {

    public BindingInstance create(Object rootFeature, EncodingConstants vars, int first, int seed,
                                  Map<Class<?>, Binding<?>> bindings, Class<?> className, Class<?> fieldName, Resolver jump) {
        // Each call constructs a new instance; the factory itself holds no fields, so calls do not
        // affect one another.
        return new BindingInstance(rootFeature, vars, first, seed, bindings, className, fieldName, jump);
    }

}
