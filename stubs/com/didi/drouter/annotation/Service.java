// Stand-in for com.didi.drouter.annotation.Service of DRouter (Didi's router; its annotation is read at build time
// by DRouter's plugin, which does not run in this build): marks a class that provides the service interfaces named.
package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Service {
    Class<?>[] function();

    String[] alias() default {};

    int priority() default 0;

    int cache() default 0;
}
